package com.norvomex.engine.gameboard;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.exception.NotImplementedException;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Represents an object that is drawn on a Gameboard .
 * To animate: use loadImage(String [] string), and call setChanging.
 */
public abstract class GameObject {
	private boolean isManualDraw = false;
	/** flag used to denote that this image periodically changes.*/
	private boolean changing= false;
	/** changes frame after this many milliseconds*/
	private long millesecondsToChangeFrame = 1;
	/** used for logging start time in nano seconds, used for frame changes*/
	private long startTime;
	/** current frame of animations that have multiple image*/
	private int currentFrame = 0;
	private double currentRotation = 0;
	private char charRep; 
	private String[] imagePath;
	/** The objectName of this object.*/		
	private String objectName;
	private Point position;
	private Gameboard currentGameBoard = null;
	private ArrayList<BufferedImage> currentBufferedImages = new ArrayList<BufferedImage>();
	private GameObjectImages gameObjectImage = new GameObjectImages();
	private Tile currentTile = null;
	protected int gameBoardHeight = EngineConstants.DEFAULT_GAMEBOARD_HEIGHT;
	protected int gameBoardWidth = EngineConstants.DEFAULT_GAMEBOARD_WIDTH;
	
	/**
	 * Keeps the default board size and does not add itself to the tile's list, so the object is
	 * not counted by Tile.getRep or Tile.collided.
	 */
	public GameObject(Gameboard gameboard, Tile currentTile, Point position){
		this.currentGameBoard  = gameboard;
		this.currentTile = currentTile;
		this.position = position;
		startTime = System.nanoTime();
	}
	/**
	 * Takes its bounds from the board before moving, so moveObjectAbsolute checks against the real
	 * size. The caller's Point is kept and is changed in place by later moves.
	 */
	public GameObject(Gameboard gameboard, Point position){
		this.currentGameBoard  = gameboard;
		this.position = position;
		gameBoardHeight = getCurrentGameBoard().getHeight();
		gameBoardWidth = getCurrentGameBoard().getWidth();
		moveObjectAbsolute(position.x, position.y);
	}
	
	public Point getPosition(){
		// Returns a copy so callers cannot move the object by editing the result.
		return (Point) position.clone();
	}
	/**
	 * Returns the live list; changes to it change what is drawn.
	 */
	public ArrayList<BufferedImage> getBufferedImages(){
		return currentBufferedImages;
	}
	/** gets the current rotation of this object in degrees */	
	public double getCurrentRotation(){
		return currentRotation;
	}

	/** gets the current tile that this object is on */	
	public Tile getCurrentTile(){
		return currentTile;
	}
	
	public ArrayList <GameObject> getCurrentTileOfObjects(){
		return getCurrentTile().getGameObjects();
	}
	
	
	/** loads the images at the paths passed in into the current gameObjectImage,
	 * if a path is invalid, will throw NoImageException*/
	public void loadImage(String [] imgPath) throws NoImageException{
		gameObjectImage.loadImage(imgPath);
		loadImage(gameObjectImage);
	}
	
	/** sets the current gameObjectImage to that of the String 
	 * passed in, if String is invalid, will throw NoImageException
	 * @throws NoImageException */
	public void loadImage(String imgPath) throws NoImageException{
		loadImage(new String[] {imgPath});
	}
    
	/** sets the current gameObjectImage to that of the GameObjectImage
	 * passed in. */
	public void loadImage(GameObjectImages gameObjectImage){
		this.gameObjectImage = gameObjectImage;
		this.imagePath = gameObjectImage.getImagePath();
		// More than one frame turns animation on. A single frame turns it off.
		this.changing = gameObjectImage.size()>1;
		// This is a copy of the source list. Mirror and rotate replace entries here and always
		// start from the untouched frames in gameObjectImage. Transforms therefore do not stack:
		// mirroring twice stays mirrored, and a mirror drops an earlier rotation.
		this.currentBufferedImages = gameObjectImage.getBufferedImages();
	}
		
	public Gameboard getCurrentGameBoard(){
		return this.currentGameBoard;
	}
	
	/** removes this GameObject from the GameBoard */
	public void removeFromGameboard(){
		getCurrentTile().removeGameObject(this);
		gameObjectImage = null;
		// With the frame list empty, later draws paint nothing.
		currentBufferedImages.clear();
	}
	
	/** return true if there exist a collision detected on this GameObjects' current tile.
	 * An example of a collision is when two objects stand on the same tile */
	
	public boolean isCollision(){
		return getCurrentTile().collided();
	}

	
	/** gets current frame index */
	public int getCurrentFrame() {
		return currentFrame;
	}
	/** sets current frame index */
	public void setCurrentFrame(int currentFrame) {
		this.currentFrame = currentFrame;
	}
	/** gets if this GameObject periodically changes*/
	public boolean isChanging() {
		return changing;
	}
	/** sets if this GameObject periodically changes*/
	public void setChanging(boolean changing) {
		this.changing = changing;
	}
	public boolean isManualDraw() {
		return isManualDraw;
	}
	public void setManualDraw(boolean manualDraw) {
		isManualDraw = manualDraw;
	}
	public String []  getImagePath(){
		return imagePath;
	}
	
	/** mirrors the image vertically*/
	public void mirrorVertical(){
		for (int i =0; i < gameObjectImage.size();i++){
		    AffineTransform transform = AffineTransform.getScaleInstance(1, -1);
		    // Scaling by -1 moves row y to -y. Shifting by the height maps it to height - y. With
		    // height 32, row 0 lands at 32, so the image stays within 0..32.
		    transform.translate(0, -gameObjectImage.get(i).getHeight(null));
		    AffineTransformOp op = new AffineTransformOp(transform,
		        AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
		    currentBufferedImages.set(i,op.filter(gameObjectImage.get(i), null));
		}
	}
	
	/** mirrors the image horizontally */
	public void mirrorHorizontal(){
		for (int i =0; i < gameObjectImage.size();i++){
		    AffineTransform transform = AffineTransform.getScaleInstance(-1, 1);
		    // Same as mirrorVertical on the x axis: column x maps to width - x.
		    transform.translate(-gameObjectImage.get(i).getWidth(null), 0);
		    AffineTransformOp op = new AffineTransformOp(transform,
		        AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			currentBufferedImages.set(i,op.filter(gameObjectImage.get(i), null));
		}
	}
	
	public void rotateAbsolute(double degrees){
		currentRotation = degrees;
		for (int i = 0 ; i < gameObjectImage.size(); i ++){
			AffineTransform transform = new AffineTransform();
			// Rotates about the image centre, using integer halves (a width of 33 gives 16).
			transform.rotate(Math.toRadians(degrees), gameObjectImage.get(i).getWidth() / 2, gameObjectImage.get(i).getHeight()
	              / 2);
			AffineTransformOp op = new AffineTransformOp(transform,
					AffineTransformOp.TYPE_BILINEAR);
			currentBufferedImages.set(i,op.filter(gameObjectImage.get(i), null));
		}
	}
	
	public void rotateRelative(double degrees){
		// Keeps the angle within (-360, 360). For example, 300 + 90 gives 30. Negative sums stay
		// negative.
		rotateAbsolute((degrees + currentRotation) % 360);
	}
	/** Starts the animation */
	public void startAnimation(){
		changing = true;
	}
	/** Stops the animation */
	public void stopAnimation(){
		changing = false;
	}
	/** draws the GameObject provided by image file with continuous 
	 * animation provided by gameObjectImage */
	protected void drawImage(java.awt.Graphics2D g2d){
		try {
			// Skips drawing when there is no graphics context or no frames. Draw errors are
			// printed and not rethrown.
			if(g2d!=null && currentBufferedImages.size()!=0)
			g2d.drawImage(currentBufferedImages.get(currentFrame),position.x * EngineConstants.CELL_SIZE
					, position.y * EngineConstants.CELL_SIZE
					, EngineConstants.CELL_SIZE,EngineConstants.CELL_SIZE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//only changeframe time if image changes
		if(changing && (System.nanoTime() - startTime) / 1000000 >= millesecondsToChangeFrame){
			startTime = System.nanoTime();
			currentFrame++;
		}
		// Wraps back to the first frame. This also resets an index left too high after fewer
		// frames were loaded.
		if (currentFrame>=currentBufferedImages.size()){
			currentFrame = 0;
		}
	}
	/** provides a function for derived classes to draw their own images without an Image
	 * @throws NotImplementedException */
	protected void drawImageManual(java.awt.Graphics2D g2d) throws NotImplementedException{
		//dummy method to provide classes with ability to draw their own gameObject.
		throw new NotImplementedException("Manual image not overwritten yet on Object "+objectName);
	}
	/** draws either using drawImage or drawImageManual */
	public void draw(java.awt.Graphics2D g2d) throws NotImplementedException{
		// Manual drawing needs drawImageManual overridden; otherwise every draw throws.
		if (isManualDraw){
			drawImageManual(g2d);
		}else{
			drawImage(g2d);
		}
	}
	/** gets the objectName for this object */
	public String getObjectName() {
		return objectName;
	}

	/** sets the objectName for this object */
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public char getCharRep() {
		return charRep;
	}

	public void setCharRep(char charRep) {
		this.charRep = charRep;
	}
	
	/** Moves this GameObject to an absolute location (absoluteX, absoluteY) */
	public void moveObjectAbsolute(int absoluteX, int absoluteY){
		//firsts check to make sure tile is in bound
		if ((absoluteX>=0) && (absoluteY>=0) && (absoluteY < gameBoardHeight)&& (absoluteX < gameBoardWidth)){
			Tile tile = currentGameBoard.getTile(absoluteX, absoluteY);
			// Adds to the new tile before leaving the old one. A move onto the same tile therefore
			// leaves the object listed there once.
			tile.addGameObject(this);
			if (currentTile!=null){
				currentTile.removeGameObject(this);
			}
			currentTile = tile;
			position.x = absoluteX;
			position.y = absoluteY;
		}
		else{
			System.err.println("Warning: Object attempted to move off board");
		}
	}
	
	/** Moves this GameObject relative from its current location */
	public void moveObjectRelative(int relativeX, int relativeY){
		moveObjectAbsolute(position.x + relativeX, position.y + relativeY);
	}
	/** gets number of milleseconds to change frame after.
	 *  note that changing frame will be synchronized with engine fps,
	 * so this is not exact*/
	public long getMillesecondsToChangeFrame() {
		return millesecondsToChangeFrame;
	}
	/** Sets number of milleseconds to change frame after. 
	 * note that changing frame will be synchronized with engine fps,
	 * so this is not exact*/
	public void setMillesecondsToChangeFrame(long millesecondsToChangeFrame) {
		// Zero or negative values are ignored and the previous interval is kept.
		if (millesecondsToChangeFrame>0){
			this.millesecondsToChangeFrame = millesecondsToChangeFrame;
		}
	}
	public GameObjectImages getGameObjectImage() {
		return gameObjectImage;
	}
}
