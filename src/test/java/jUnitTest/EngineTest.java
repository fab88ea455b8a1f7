/*
 * Exercises Engine construction with and without a screen, board sizing through the width and
 * height arguments, and keyboard handling. setUp gives each test a fresh Engine(false). Tests that
 * build an Engine with the screen flag true, or with no arguments, call killScreen at the end.
 * KeyboardListener is tested on its own, fed synthetic KeyEvents from a bare JPanel.
 */
package jUnitTest;

import com.norvomex.engine.base.Engine;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.engine.input.KeyboardListener;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;

import org.junit.After;
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class EngineTest {

    Engine engine;

    @Before
    public void setUp() throws Exception
    {
        engine = new Engine(false);
    }

    @After
    public void tearDown() throws Exception
    {
        engine = null;
    }

    @Test
    public void testGetGameboard()
    {
        Gameboard gameboard = engine.getGameboard();
        assertNotNull(gameboard);
    }

    @Test
    public void setUpWithoutCommands()
    {
        engine = new Engine();
        assertNotNull(engine);
        engine.killScreen();
    }

    @Test
    public void setUpWithCustomDimensions()
    {
        // The first two arguments become the board's width and height in that order: 5 and 7. The
        // third is false here and true in the ScreenOn variants.
        engine = new Engine(5,7,false);
        assertNotNull(engine);
        Gameboard gameboard = engine.getGameboard();
        assertEquals(gameboard.getWidth(), 5);
        assertEquals(gameboard.getHeight(), 7);
    }
    @Test
    public void setUpWithCustomDimensionsScreenOn()
    {
        engine = new Engine(5,7,true);
        assertNotNull(engine);
        Gameboard gameboard = engine.getGameboard();
        assertEquals(gameboard.getWidth(), 5);
        assertEquals(gameboard.getHeight(), 7);
        engine.killScreen();
    }


    @Test
    public void setUpWithLargeCustomDimensionsScreenOn()
    {
        // Same check on a larger 50 by 70 board with the screen flag on.
        engine = new Engine(50,70,true);
        assertNotNull(engine);
        Gameboard gameboard = engine.getGameboard();
        assertEquals(gameboard.getWidth(), 50);
        assertEquals(gameboard.getHeight(), 70);
        engine.killScreen();
    }
    @Test
    public void keyPressNotCrashIfNotRender()
    {
        // On the Engine(false) from setUp, keyProcessed must not throw, and key code 3 must read
        // as not pressed.
        engine.keyProcessed();
        assertFalse(engine.keyPressed(3));
    }

    @Test
    public void keyWithACodeAbove1023IsIgnored()
    {
        KeyboardListener keyboardListener = new KeyboardListener();
        JPanel source = new JPanel();
        keyboardListener.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F13, KeyEvent.CHAR_UNDEFINED));
        keyboardListener.keyReleased(new KeyEvent(source, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F13, KeyEvent.CHAR_UNDEFINED));
        keyboardListener.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_W, 'w'));
        assertTrue(keyboardListener.isKeyPressed(KeyEvent.VK_W));
    }

    @Test
    public void addToConsoleNotCrashIfNotRender()
    {
        // On a non-rendering engine, clearConsole and killScreen must both complete without
        // throwing.
        engine.clearConsole();
        engine.killScreen();
    }

    @Test
    public void setPauseToTrue()
    {
        // Passes as long as setPause(true) does not throw.
        engine.setPause(true);
    }
}
