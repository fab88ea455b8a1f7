/*
 * Reads image files into a list of BufferedImage frames and keeps the paths they came from.
 * loadImage clears the old frames before reading, so each call replaces the set rather than adding
 * to it. A missing file or unreadable format raises NoImageException. GameObject reads frame
 * count, frames and paths from here to drive its animation.
 */
package com.norvomex.engine.gameboard;

import com.norvomex.engine.exception.NoImageException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * 	Used to store images for GameObject objects.
 */

public class GameObjectImages{
	private ArrayList<BufferedImage> bufferedImages = new ArrayList<BufferedImage>();
	private String [] imagePath;
	private BufferedImage readImage(File file) throws NoImageException {
		BufferedImage bi = null;
		try {
		    URL imagesrc = file.toURI().toURL();
		    bi = ImageIO.read(imagesrc);
		    // ImageIO.read returns null, rather than throwing, when no installed reader handles
		    // the format, so that case is turned into NoImageException here.
		    if (bi == null) {
		        throw new NoImageException("Could not read image format at path "+file.getAbsolutePath());
		    }
		    return bi;
		} catch (IOException e) {
			throw new NoImageException("Could not load image from path "+file.getAbsolutePath());
		}
	}
	/**
	 * True when no frames are held, for example before the first loadImage call.
	 */
	public boolean isNull(){
		return (bufferedImages.isEmpty());
	}
	/* get copy of buffered images*/
	public ArrayList<BufferedImage> getBufferedImages(){
		// The clone is shallow: callers get their own list, but the BufferedImage objects inside
		// are shared.
		return (ArrayList<BufferedImage>) bufferedImages.clone();
	}
	public void loadImage(String imagePath) throws NoImageException{
		loadImage(new String[] {imagePath});
	}
	public void loadImage(String [] imagePath) throws NoImageException{
		bufferedImages.clear();
		// The paths are copied into a new array, so later changes to the caller's array do not
		// alter the stored paths.
		this.imagePath = new String[imagePath.length];
		for(int i = 0; i <imagePath.length; i++){
			this.imagePath[i] = imagePath[i];
			File file = new File(imagePath[i]);
			if (!file.exists()){
				throw new NoImageException("Image does not exist at"+imagePath[i]);
			}
			bufferedImages.add(readImage(file));
		}
	}
	public String [] getImagePath(){
		return imagePath;
	}
	public void setBufferedImages(ArrayList<BufferedImage> bufferedImages) {
		this.bufferedImages = bufferedImages;
	}
	public int size(){
		return bufferedImages.size();
	}
	public BufferedImage get(int i){
		return bufferedImages.get(i);
	}
}
