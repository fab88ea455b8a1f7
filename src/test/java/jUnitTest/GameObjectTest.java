/*
 * Tests GameObject behaviour through TestGameObject, placed at (2, 1) on a default-size Gameboard:
 * tile membership, movement, rotation, naming, images and frame state.
 * TestGameObject.gameObjectImages is static, so the two test images are loaded into it only on the
 * first setUp and reused after that. Every object therefore starts with two frames. System.err is
 * redirected to a buffer for each test and restored in tearDown, so anything written there stays
 * off the console.
 */
package jUnitTest;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.engine.gameboard.Tile;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.After;
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class GameObjectTest
{

    Gameboard gameboard;
    TestGameObject testGameObject;
    /**
     * Receives whatever is written to System.err during a test; its contents are not checked.
     */
    private final ByteArrayOutputStream errContent = new ByteArrayOutputStream();
    /**
     * Kept so tearDown can put the real error stream back, rather than leaving later tests writing
     * into this test's buffer.
     */
    private final PrintStream originalErr = System.err;

    @Before
    public void setUp() throws Exception
    {
        gameboard = new Gameboard(EngineConstants.DEFAULT_GAMEBOARD_WIDTH, EngineConstants.DEFAULT_GAMEBOARD_HEIGHT);
        // Constructing the object places it on tile (2, 1); testGetCurrentTile and testRemoveSelf
        // rely on this.
        testGameObject = new TestGameObject(gameboard, new Point(2, 1));
        // The images are shared across all instances, so they are loaded only while still empty
        // and kept for later tests.
        if (TestGameObject.gameObjectImages.isNull())
        {
            String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
            TestGameObject.gameObjectImages.loadImage(x);
        }
        // Redirection starts after the image load, so failures while loading still reach the real
        // error stream.
        System.setErr(new PrintStream(errContent));
        // From here the object holds two frames. testGetBufferedImages, testIsChanging and
        // testGetImagePath depend on that count and order.
        testGameObject.loadImage(TestGameObject.gameObjectImages);
    }

    @After
    public void tearDown() throws Exception
    {
        System.setErr(originalErr);
        gameboard = null;
        testGameObject = null;
    }

    @Test
    public void testLoadImageByString() throws NoImageException
    {
        testGameObject.loadImage("src/jUnitTest/Test.png");
        assertNotNull(testGameObject.getGameObjectImage());
    }

    @Test
    public void testGetCurrentTileOfObjects()
    {
        assertTrue(testGameObject.getCurrentTileOfObjects() instanceof ArrayList<?>);
        assertNotNull(testGameObject.getCurrentTileOfObjects());
    }

    @Test
    public void testGetPosition()
    {
        Point point = testGameObject.getPosition();
        // Point.getX and getY return doubles, hence the small delta.
        assertEquals(point.getX(), 2, 0.00001);
        assertEquals(point.getY(), 1, 0.00001);
    }

    @Test
    public void testGetBufferedImages()
    {
        ArrayList<BufferedImage> x = testGameObject.getBufferedImages();
        assertEquals(x.size(), 2);
    }

    @Test
    public void testGetCurrentRotation()
    {
        // A random angle in [0, 360): rotateAbsolute must store it to within 0.01.
        double x = Math.random() * 360;
        testGameObject.rotateAbsolute(x);
        assertEquals(testGameObject.getCurrentRotation(), x, 0.01);
    }

    @Test
    public void testGetCurrentTile()
    {
        Tile tile = testGameObject.getCurrentTile();
        ArrayList<GameObject> x = tile.getGameObjects();
        // The object must appear as the first entry on the tile it was placed on.
        assertEquals(x.get(0), testGameObject);
    }

    @Test
    public void testLoadImageGameObjectImages() throws NoImageException
    {
        GameObjectImages gameObjectImages = new GameObjectImages();
        String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
        gameObjectImages.loadImage(x);
        testGameObject.loadImage(gameObjectImages);
    }

    @Test
    public void testLoadImageString() throws NoImageException
    {
        String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
        testGameObject.loadImage(x);
    }

    @Test
    public void testGetCurrentFrame()
    {
        // This test and the next only check that reading and setting the frame do not throw.
        testGameObject.getCurrentFrame();
    }

    @Test
    public void testSetCurrentFrame()
    {
        testGameObject.setCurrentFrame(0);
    }

    @Test
    public void testGetCurrentGameBoard()
    {
        Gameboard test = testGameObject.getCurrentGameBoard();
        assertEquals(test, gameboard);
    }

    @Test
    public void testRemoveSelf()
    {
        testGameObject.removeFromGameboard();
        // After removal, tile (2, 1) must hold no objects.
        assertEquals(gameboard.getTile(2, 1).getGameObjects().size(), 0);
    }

    @Test
    public void testIsCollision()
    {
        assertFalse(testGameObject.isCollision());
    }

    @Test
    public void testIsChanging() throws NoImageException
    {
        // With the two-frame set from setUp the object reports changing. Loading a one-image set
        // must turn this off.
        assertTrue(testGameObject.isChanging());
        GameObjectImages gameObjectImages = new GameObjectImages();
        String x[] = {"src/jUnitTest/Test.png"};
        gameObjectImages.loadImage(x);
        testGameObject.loadImage(gameObjectImages);
        assertFalse(testGameObject.isChanging());
    }

    @Test
    public void testSetChanging()
    {
        // setChanging overrides the flag directly, in either direction.
        assertTrue(testGameObject.isChanging());
        testGameObject.setChanging(false);
        assertFalse(testGameObject.isChanging());
        testGameObject.setChanging(true);
        assertTrue(testGameObject.isChanging());
    }

    @Test
    public void testGetImagePath()
    {
        String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
        assertArrayEquals(x, testGameObject.getImagePath());
    }

    @Test
    public void testMirrorVertical()
    {
    }

    @Test
    public void testMirrorHorizontal()
    {
    }

    @Test
    public void testRotateAbsolute()
    {
        double x = Math.random() * 360;
        testGameObject.rotateAbsolute(x);
        assertEquals(testGameObject.getCurrentRotation(), x, 0.01);
    }

    @Test
    public void testRotateRelative()
    {
        double x = Math.random() * 360;
        testGameObject.rotateRelative(x);
        // The test expects a fresh object's rotation to start at 0, so a relative turn by x must
        // end at x.
        assertEquals(testGameObject.getCurrentRotation(), x, 0.01);
    }

    @Test
    public void testGetObjectName()
    {
        // The name is null until set.
        assertNull(testGameObject.getObjectName());
        String test = "test";
        testGameObject.setObjectName(test);
        assertEquals(test, testGameObject.getObjectName());
    }

    @Test
    public void testSetObjectName()
    {
        String test = "test";
        testGameObject.setObjectName(test);
    }

    @Test
    public void testGetCharRep()
    {
        // The character defaults to '\0', the default value of a char field.
        assertEquals(testGameObject.getCharRep(), '\0');
        char test = 't';
        testGameObject.setCharRep(test);
        assertEquals(test, testGameObject.getCharRep());
    }

    @Test
    public void testSetCharRep()
    {
        char test = 't';
        testGameObject.setCharRep(test);
    }

    @Test
    public void testMoveObjectAbsolute()
    {
        testGameObject.moveObjectAbsolute(3, 4);
        assertEquals(testGameObject.getPosition(), new Point(3, 4));
    }

    @Test
    public void testMoveObjectAbsoluteOffGrid()
    {
        // The test expects (60, 60) to lie off the default board, so the move is refused and the
        // object stays at (2, 1).
        testGameObject.moveObjectAbsolute(60, 60);
        assertEquals(testGameObject.getPosition(), new Point(2, 1));
    }

    @Test
    public void testMoveObjectRelativeOffGrid()
    {
        // A relative move gives (2 + 60, 1 + 60) = (62, 61), which is off the board, so the
        // position must stay (2, 1).
        testGameObject.moveObjectRelative(60, 60);
        assertEquals(testGameObject.getPosition(), new Point(2, 1));
    }

    @Test
    public void testMoveObjectRelative()
    {
        testGameObject.moveObjectRelative(2, 3);
        // (2, 1) moved by (2, 3) gives (4, 4).
        assertEquals(testGameObject.getPosition(), new Point(4, 4));
    }

    @Test
    public void testGetBufferedImage() throws NoImageException
    {
        GameObjectImages gameObjectImages = new GameObjectImages();
        String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
        gameObjectImages.loadImage(x);
        ArrayList<BufferedImage> y = testGameObject.getBufferedImages();
        // Only the counts are compared: the object's frames from setUp against a freshly loaded
        // two-image set, 2 each.
        assertEquals(y.size(), gameObjectImages.getBufferedImages().size());
    }

    @Test
    public void testGetGameObjectImage() throws NoImageException
    {
        GameObjectImages gameObjectImages = new GameObjectImages();
        String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
        gameObjectImages.loadImage(x);
        GameObjectImages y = testGameObject.getGameObjectImage();
        // Likewise, compares only the size of the object's image holder against a fresh two-image
        // holder.
        assertEquals(y.size(), gameObjectImages.size());
    }
}
