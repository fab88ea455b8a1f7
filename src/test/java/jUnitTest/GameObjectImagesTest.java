/*
 * Tests GameObjectImages, which loads one or more image files by path and exposes them by index,
 * as a list, as a path array and by count. Each test starts from an empty instance, which reports
 * isNull until something is loaded. The images are read through relative paths under
 * src/jUnitTest, so the tests must run from a directory where those paths resolve.
 */
package jUnitTest;

import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObjectImages;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.After;
import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class GameObjectImagesTest {

    GameObjectImages objectToTest;
    @Before
    public void setUp() throws Exception
    {
        objectToTest = new GameObjectImages();
    }


    @After
    public void tearDown() throws Exception
    {
        objectToTest = null;
    }

    @Test
    public void testIsNull()
    {
        // A freshly constructed holder with nothing loaded reports isNull.
        assertTrue(objectToTest.isNull());
    }

    @Test
    public void testIsNotNull() throws NoImageException
    {
        objectToTest.loadImage("src/jUnitTest/Test.png");
        assertFalse(objectToTest.isNull());
    }

    @Test
    public void testGetBufferedImages() throws NoImageException
    {
        objectToTest.loadImage("src/jUnitTest/Test.png");
        ArrayList<BufferedImage> x = objectToTest.getBufferedImages();
        // The list view and the indexed getter must return the same first image.
        assertEquals(x.get(0), objectToTest.get(0));
    }

    @Test
    public void testLoadImageString() throws NoImageException
    {
        objectToTest.loadImage("src/jUnitTest/Test.png");
        assertNotNull(objectToTest.get(0));
    }
    
    @Test
    public void testLoadImageStringArray() throws NoImageException
    {
        String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
        // Loading an array stores the images in path order: Test.png at index 0, Test1.png at
        // index 1.
        objectToTest.loadImage(x);
        assertNotNull(objectToTest.get(0));
        assertNotNull(objectToTest.get(1));
    }

    @Test
    public void testGetImagePath() throws NoImageException
    {
        String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
        objectToTest.loadImage(x);
        // getImagePath must return the loaded paths in the same order, compared element by
        // element.
        assertArrayEquals(x, objectToTest.getImagePath());
    }

    @Test
    public void testSize() throws NoImageException
    {
        String x[] = {"src/jUnitTest/Test.png", "src/jUnitTest/Test1.png"};
        objectToTest.loadImage(x);
        // Two paths loaded give a size of 2.
        assertEquals(2, objectToTest.size());
    }
}
