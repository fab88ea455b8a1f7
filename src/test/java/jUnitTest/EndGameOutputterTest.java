/*
 * Checks that EndGameOutputter.saveEndGame writes an end-of-game record built from a freshly
 * loaded GameThread, once given a file name and once given a File. Both forms name the same path,
 * "TESTCUSTOMFILE". setUp builds the GameThread from Map1.json before each test, and tearDown
 * deletes the file, so each test starts without it.
 */
package jUnitTest;

import com.norvomex.game.main.GameThread;
import com.norvomex.game.systemTools.EndGameInformationBuilder;
import com.norvomex.game.systemTools.EndGameOutputter;

import java.io.File;

import org.junit.After;
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class EndGameOutputterTest {

    GameThread gamethread = null;
    String testCustomName = "TESTCUSTOMFILE";
    File testCustomFile = null;
    @Before
    public void setUp() throws Exception
    {
        gamethread = new GameThread("./Resources/Maps/Map1.json",false,true, true);
        testCustomFile = new File(testCustomName);
    }

    @After
    public void tearDown() throws Exception
    {
        gamethread = null;
        // Both deletes target the same path. File.delete returns false rather than throwing when
        // the file is absent, so teardown works whether or not a test wrote it.
        new File(testCustomName).delete();
        testCustomFile.delete();

    }

    @Test
    public void testSaveEndGameEndGameInformationBuilder()
    {
        // No assertion follows, so this test passes as long as saving by name does not throw.
        EndGameOutputter.saveEndGame(new EndGameInformationBuilder(gamethread.getPlayer1(),gamethread.getPlayer2(),gamethread.getWinnerNumber(),gamethread.getMapName(),gamethread.getCurrentTurn()),testCustomName);

    }

    @Test
    public void testSaveEndGameEndGameInformationBuilderFile()
    {
        // Deleting any leftover first means the later exists() check proves saveEndGame created
        // the file.
        if(testCustomFile.exists())
        {
            testCustomFile.delete();
        }
        EndGameOutputter.saveEndGame(new EndGameInformationBuilder(gamethread.getPlayer1(),gamethread.getPlayer2(),gamethread.getWinnerNumber(),gamethread.getMapName(),gamethread.getCurrentTurn()),testCustomFile);

        assertTrue(testCustomFile.exists());
    }

}
