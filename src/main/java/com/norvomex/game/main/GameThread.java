package com.norvomex.game.main;

import com.norvomex.engine.base.Engine;
import com.norvomex.engine.base.EngineConstants;
import com.norvomex.engine.exception.NoImageException;
import com.norvomex.game.enums.Direction;
import com.norvomex.game.enums.Move;
import com.norvomex.game.enums.PlayerCollision;
import com.norvomex.game.enums.PowerUpType;
import com.norvomex.game.gameObjects.Bullet;
import com.norvomex.game.gameObjects.Explosion;
import com.norvomex.game.gameObjects.Laser;
import com.norvomex.game.gameObjects.Player;
import com.norvomex.game.gameObjects.PowerUp;
import com.norvomex.game.gameObjects.TeleportPad;
import com.norvomex.game.gameObjects.Turret;
import com.norvomex.game.gameObjects.Wall;
import com.norvomex.game.systemTools.MapGenerator;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * The GameThread class represents the entire logic and development of the
 * game. This game's flow is controlled from here.
 * 
 */
public class GameThread {

    /**
     * The current turn number
     */
    private int currentTurn = 0;

    /**
     * The engine that everything is being drawn on.
     */
    private Engine engine;

    /**
     * The player1 engine object that accepts commands from player 1
     */
    private Player player1;

    /**
     * The player2 engine object that accepts commands from player 2
     */
    private Player player2;

    /**
     * The array holding the Bullets objects
     */
    private ArrayList<Bullet> bullets;

    /**
     * The array holding the Turrets Objects
     */
    private ArrayList<Turret> turrets;

    /**
     * The array holding the Laser Objects
     */
    private ArrayList<Laser> lasers;

    /**
     * The array holding the power-ups Objects
     */
    private ArrayList<PowerUp> powerUps;

    /**
     * The array holding the teleport pad locations.
     */
    private ArrayList<TeleportPad> teleportPadLocations;

    /**
     * The max number of turns per game
     */
    private int maxTurns;

    /**
     * The boolean value declaring if player 1 is an AI or not
     */
    private boolean isPlayer1AI;

    /**
     * The boolean value declaring if player 2 is an AI or not
     */
    private boolean isPlayer2AI;

    /**
     * The game over boolean
     */
    private boolean gameOver;

    /**
     * The boolean that holds if we are running a console display or an game
     * display
     */
    private boolean toRender;

    /**
     * The player 1 x position start point (can be changed on map load)
     */
    private int player1X;

    /**
     * The player 1 y position start point (can be changed on map load)
     */
    private int player1Y;

    /**
     * The player 2 x position start point (can be changed on map load)
     */
    private int player2X;

    /**
     * The player 2 y position start point (can be changed on map load)
     */
    private int player2Y;

    /**
     * The pause boolean
     */
    private boolean pause;

    /**
     * The map name
     */
    private String mapName;

    /**
     * Creates a GameThread without a map file; if the map generation fails,
     * the default map is used.
     */
    public GameThread(boolean toRender, boolean isPlayer1AI, boolean isPlayer2AI) {
        this(null, toRender, isPlayer1AI, isPlayer2AI);
    }

    /**
     * The Constructor for GameThread.
     * 
     * @param mapFile
     *            - leave empty (or null) to get a default map
     * @param toRender
     *            - if you want to be rendering or not? (error notification)
     * @param isPlayer1AI
     *            - if player 1 is an AI or not
     * @param isPlayer2AI
     *            - if player 2 is an AI or not
     */
    public GameThread(String mapFile, boolean toRender, boolean isPlayer1AI,
            boolean isPlayer2AI) {

        // Initialize some values
        gameOver = false;
        bullets = new ArrayList<Bullet>();
        turrets = new ArrayList<Turret>();
        lasers = new ArrayList<Laser>();
        powerUps = new ArrayList<PowerUp>();
        teleportPadLocations = new ArrayList<TeleportPad>();
        maxTurns = GameDefaultValuesConstants.MAX_TURNS;
        this.isPlayer1AI = false;
        this.isPlayer2AI = false;
        player1X = 1;
        player1Y = 1;
        // These are the default start points: one cell in from the top-left and bottom-right
        // corners. A loaded map replaces them.
        player2X = EngineConstants.DEFAULT_GAMEBOARD_WIDTH - 2;
        player2Y = EngineConstants.DEFAULT_GAMEBOARD_HEIGHT - 2;
        pause = false;

        this.toRender = toRender;
        this.isPlayer1AI = isPlayer1AI;
        this.isPlayer2AI = isPlayer2AI;
        mapName = mapFile;

        // Load the map, falling back to the default map on any failure
        try {
            generateMap(mapFile);
        } catch (Exception e) {
            System.err
                    .println("Error generating map, no map found, or no given map, using default map");
            // Any exception from map loading lands here, including the missing-file case when
            // mapFile is null.
            generateDefaultMap();
        }

        // The names can only be set after a map has been made, because loadPlayers creates the
        // Player objects.
        setDefaultPlayerNames(isPlayer1AI, isPlayer2AI);

    }

    /**
     * Manually sets the names of the players.
     * 
     * @param player1
     *            - Player 1 name
     * @param player2
     *            - Player 2 name
     */
    public void setPlayerNames(String player1, String player2) {
        // This overrides the default names given in the constructor.
        this.player1.setObjectName(player1);
        this.player2.setObjectName(player2);
    }

    private void setDefaultPlayerNames(boolean isPlayer1AI, boolean isPlayer2AI) {
        // Distinguish AI
        if (isPlayer1AI) {
            player1.setObjectName("AI1");
        } else {
            // TODO CHANGE TO NAME OF USER
            player1.setObjectName("Human");
        }

        // Distinguish AI
        if (isPlayer2AI) {
            player2.setObjectName("AI2");
        } else {
            // TODO CHANGE TO NAME OF USER
            player2.setObjectName("Human");
        }
    }

    /**
     * If there is a render, killScreen will kill everything inside the screen.
     * 
     */
    public void killScreen() {
        engine.killScreen();
    }

    /**
     * If there is a render, key processed will tell the keyboard that we are
     * done with a key press.
     * 
     */
    public void keyProcessed() {
        engine.keyProcessed();
    }

    /**
     * Runs the main loop of the game. THIS LOOP CONTROLS EVERYTHING. This
     * loop's order of execution is as follows: 1) clear hits for last turn 2)
     * remove last turn's laser beams 3) get player 1 input action and execute
     * 4) get player 2 input action and execute 5) move all player projections 6)
     * move bullets 7) check all powerUp collisions 8) check all turret moves &
     * their collisions 9) check all user collisions 10) check all projectile
     * collisions 11) distribute score for movement or teleportation 12)
     * increment turn couter 13) write output from game to console 14) if game
     * over conditions are met, end the game Input 1: Move any move (that is
     * expected) Input 2: Move any move (that is expected)
     * 
     * @param player1Move
     *            - the expected move input from player 1
     * @param player2Move
     *            - the expected move input from player 2]
     * @precondition You must call the following functions; killScreen() at the
     *               start of your main loop, and then keyProcessed() at the end
     *               of your main loop (if you have a render)
     * @postcondition Has progressed the game exactly one turn or has ended the
     *                game if the turn count is maxed or someone has died.
     * 
     */
    public void gameLoop(Move player1Move, Move player2Move) {
        // NOTE if any player does an invalid move, they will just not move
        // in that direction (any logic in the getting player actions make sure
        // this is the case. They have been set in order of criticality

        // if the player moved into an explosion during the last turn,
        // explosion has been cleared, on this turn, player shouldn't have
        // another hit
        clearLastHitsOnPlayer();

        // clear lasers from last turn. AKA. lasers drawn only for one turn.
        removeLastTurnLasers();

        // get user 1's move and act upon it
        player1Move(player1Move);

        // get user 2's move and act upon it
        player2Move(player2Move);

        // we need to project both players moves to NON-GAMEBOARD, in order to
        // see if they both move to the same spot, if they do, then they
        // both stay in their current position.
        movePlayerProjectedMoves();

        // bullets move forward
        moveBullets();

        // powerups are ready to be picked up if needed
        checkPowerUpCollisions();

        // move all turrets to their next spot in their pattern and check
        // for collision
        checkTurretsMovesAndCollision();

        // check player collision (checks if players on explosions or powerups
        // or turret)
        checkPlayerCollisions();

        // check projectile collisions (bullet and lasers)
        checkProjectileCollisions();

        // after all moves have been done and executed, calculate whose move
        // was more meaningful
        addMovementScore();

        // increment turn counter
        currentTurn++;

        // output our information to the console
        writeToConsole();

        // check to see if any of loss conditions have been met
        if (checkGameOverConditions()) {
            // currentTurn has just been incremented and the limit test is strictly greater than.
            // With maxTurns 100 and no deaths, the game ends after the 101st call. This method
            // never reads gameOver, so the caller stops calling it once isGameOver() is true.
            endGame();
        }

    }

    /**
     * Gets the move of player 2 and executes it.
     * 
     * @param player2Move
     */
    private void player2Move(Move player2Move) {
        // Store what move player 2 will be
        if (isPlayer2AI) {
            executePlayerMove(player2Move, player2, true);
        } else {
            getPlayer2ManualActions();
        }
    }

    /**
     * Gets the move of player 1 and executes it.
     * 
     * @param player1Move
     */
    private void player1Move(Move player1Move) {
        // Store what move player 1 will be
        if (isPlayer1AI) {
            // For a human player the Move argument is ignored, and the move is read from the
            // keyboard.
            executePlayerMove(player1Move, player1, true);
        } else {
            getPlayer1ManualActions();
        }

    }

    /**
     * Draws the pause
     */
    private void drawPause() {
        engine.setPause(pause);
    }

    /**
     * Checks if pause ('P' key) was pressed when rendering the game
     */
    public void checkIfPausedPressed() {
        // Each call that sees P pressed flips the pause state.
        if (engine.keyPressed(KeyEvent.VK_P))
            pause = !pause;
        drawPause();
    }

    /**
     * Ends the game and outputs the final scores.
     */
    public void endGame() {

        // assign points if required, output the final scores
        updateFinalScores();

        // output the details to the final game state
        writeToConsole();

        // tell the game loop that the game is over
        gameOver = true;

        // if render, then show the game over dialog
        if (toRender) {
            gameOverPopUpDialog();
        }

    }

    /**
     * Gets the number of the player that won the game.
     * 
     * @return Returns 0 if it is a tie, otherwise, 1 is player 1 and 2 is
     *         player 2.
     */
    public int getWinnerNumber() {
        // The winner is decided by score, not by survival. The survivor bonuses are only added by
        // endGame, so the result can differ before and after it runs.
        int toReturn = 0;

        // Compare scores; equal scores are a tie
        if (player1.getScore() > player2.getScore()) {
            toReturn = 1;
        } else if (player1.getScore() < player2.getScore()) {
            toReturn = 2;
        }
        return toReturn;
    }

    /**
     * Displays a dialog box with the message that the game is over as well
     * as the winner (or tie). The icon is the icon of the winning player.
     */
    private void gameOverPopUpDialog() {

        Player winningPlayer = null;

        JDialog jdialog = new JDialog();

        // determine msg
        if (isTie()) {
            JOptionPane.showMessageDialog(jdialog, "Close Match! "
                    + player1.getObjectName() + " has " + player1.getScore()
                    + " points. " + player2.getObjectName() + " has "
                    + player2.getScore() + " points.", "GAME OVER",
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        } else if (isPlayer2Win()) {
            winningPlayer = player2;
        } else if (isPlayer1Win()) {
            winningPlayer = player1;
        }
        // Once a tie is ruled out, exactly one player is dead, so one of the branches above has
        // set winningPlayer. Image 0 is the plain player image, as loaded in loadPlayers.
        ImageIcon icon = new ImageIcon(winningPlayer.getImagePath()[0]);

        JOptionPane.showMessageDialog(jdialog, winningPlayer.getObjectName()
                + " won the game with " + winningPlayer.getScore() + " points!",
                "GAME OVER", JOptionPane.INFORMATION_MESSAGE, icon);

    }

    /**
     * Checks if one of the end game conditions has been met.
     * 
     * @return - true if the game is over
     */
    private boolean checkGameOverConditions() {

        // check if 1. someone is dead or 2. Turn limit exceeded
        if ((isPlayer2Win()) || (isPlayer1Win()) || (currentTurn > maxTurns)) {
            return true;
        }

        // current turn is not past maxTurns, no one has died, keep running
        return false;

    }

    /**
     * Writes all stats of the current game to the console.
     */
    private void writeToConsole() {

        // The count lines carry no label, so their order (HP, laser, teleport, shield) is the only
        // thing telling them apart. Keep both player blocks in the same order.
        engine.addToConsole("CURRENT TURN: " + currentTurn);
        engine.addToConsole("");
        engine.addToConsole("");
        engine.addToConsole(player1.getObjectName());
        engine.addToConsole("");
        engine.addToConsole("SCORE: " + player1.getScore());
        engine.addToConsole("");
        engine.addToConsole("     x " + player1.getHP());
        engine.addToConsole("");
        engine.addToConsole("     x " + player1.getLaserCount());
        engine.addToConsole("");
        engine.addToConsole("     x " + player1.getTeleportCount());
        engine.addToConsole("");
        engine.addToConsole("     x " + player1.getShieldCount());
        engine.addToConsole("");
        engine.addToConsole("");
        engine.addToConsole("");
        engine.addToConsole(player2.getObjectName());
        engine.addToConsole("");
        engine.addToConsole("SCORE: " + player2.getScore());
        engine.addToConsole("");
        engine.addToConsole("     x " + player2.getHP());
        engine.addToConsole("");
        engine.addToConsole("     x " + player2.getLaserCount());
        engine.addToConsole("");
        engine.addToConsole("     x " + player2.getTeleportCount());
        engine.addToConsole("");
        engine.addToConsole("     x " + player2.getShieldCount());
    }

    /**
     * Clears the players hit array (used to detect if the last turn got you
     * hit or not)
     */
    private void clearLastHitsOnPlayer() {
        // players can be hit once per turn, store the hit array by turn and
        // not by total
        player1.clearHitsFromLastTurn();
        player2.clearHitsFromLastTurn();
    }

    /**
     * Checks for bullet and laser collisions
     */
    private void checkProjectileCollisions() {

        // checks all lasers for a collision
        for (int i = 0; i < lasers.size(); i++) {
            lasers.get(i).checkCollision();
        }

        // checks all bullet objects for a collision and deletes finished
        // bullets
        for (int i = 0; i < bullets.size(); i++) {

            bullets.get(i).checkCollision();

            // Remove bullets that are done
            if (bullets.get(i).isToRemove()) {
                bullets.get(i).removeFromGameboard();
                // The remove shifts later bullets down one index; the decrement below makes the
                // next pass look at the same index again. The bullet leaves the gameboard before
                // it leaves the list.
                bullets.remove(i);
                // ensure we don't miss a bullet
                i--;
            }
        }
    }

    /**
     * Checks all powerups for collisions and removes obsolete powerups.
     */
    private void checkPowerUpCollisions() {
        for (int i = 0; i < powerUps.size(); i++) {

            powerUps.get(i).checkCollision();

            // Will kill power-ups that aren't being used anymore.
            if (powerUps.get(i).isToRemove()) {
                powerUps.get(i).removeFromGameboard();
                // Same index adjustment as for bullets: after the remove, the next power-up sits
                // at index i.
                powerUps.remove(i);
                // ensure we don't miss a power-up
                i--;
            }
        }
    }

    /**
     * Checks all the turrets for moves and collisions.
     */
    private void checkTurretsMovesAndCollision() {

        // checks all turrets for a collision and spawns explosions where
        // needed
        for (int i = 0; i < turrets.size(); i++) {

            turrets.get(i).checkCollision();

            // Draw the explosion if the turret needs one
            if (turrets.get(i).isToSpawnExplosion()) {
                // The explosion gets a copy of the position, not the turret's own Point.
                new Explosion(engine.getGameboard(), new Point(turrets.get(i)
                        .getPosition()));
                turrets.get(i).setSpawnExplosion(false);
            }
        }

        // incremenets the turret logic after it has cleared all of
        // its hits and collision for this turn
        for (int i = 0; i < turrets.size(); i++) {
            // This second pass starts only after every turret's collision and explosion for the
            // turn is done. Points, firing and the pattern step then see the same state for all
            // turrets.
            turrets.get(i).distributePoints();
            // spawn laser here
            if (turrets.get(i).firingThisTurn()) {
                spawnLaser(turrets.get(i).getPosition(), turrets.get(i));
            }
            turrets.get(i).increment();
        }

    }

    /**
     * Moves all bullets forward one position.
     */
    private void moveBullets() {
        for (int i = 0; i < bullets.size(); i++) {
            // Bullets move before any collision checks, so a new bullet leaves the shooter's cell
            // first.
            bullets.get(i).moveForward();
        }
    }

    /**
     * Clears the lasers from the game board in preparation for the next turn.
     */
    private void removeLastTurnLasers() {
        // The counter is decremented and incremented on each pass, so i stays at 0 and every pass
        // takes the head of the list. Each laser leaves the gameboard before it leaves the list,
        // and the loop ends when the list is empty.
        for (int i = 0; i < lasers.size(); i--, i++) {

            // always removes the first laser until the list is empty
            lasers.get(i).removeFromGameboard();

            lasers.remove(i);
        }
    }

    /**
     * Generates a map from file.
     * 
     * @param fileName
     *            - a String containing a location for a map file.
     * @postcondition The map file has been added to the gameboard.
     * @throws FileNotFoundException
     */
    private void generateMap(String fileName) throws FileNotFoundException {
        // The engine is sized from the map, so it must exist before any object is placed on its
        // gameboard.
        MapGenerator mapGenerator = new MapGenerator(fileName);
        engine = new Engine(mapGenerator.getWidth(), mapGenerator.getHeight(),
                toRender);

        // The start points must be set before loadPlayers, because it reads these fields.
        player1X = mapGenerator.getPlayerX(1);
        player1Y = mapGenerator.getPlayerY(1);
        player2X = mapGenerator.getPlayerX(2);
        player2Y = mapGenerator.getPlayerY(2);

        // Creates the players
        loadPlayers();

        // Set HP
        player1.setHP(mapGenerator.getHP());
        // HP is set after loadPlayers because that method creates new Player objects.
        player2.setHP(mapGenerator.getHP());

        // Set Max Turns
        maxTurns = mapGenerator.getMaxTurns();

        // Create Laser Power Up
        generateLaserPowerUp(mapGenerator.getLaserIteratorPoints());

        // Create Shield Power Up
        generateShieldPowerUp(mapGenerator.getShieldIteratorPoints());

        // Create Teleport Power Up
        generateTeleportPowerUp(mapGenerator.getTeleportIteratorPoints());

        // Create Turrets
        generateTurrets(mapGenerator.getTurretIterator());

        // Generate teleport pads.
        generateTeleportPads(mapGenerator.getTeleportPadsIteratorPoint());

        // Create Walls
        generateWalls(mapGenerator.getWallIteratorPoints());
    }

    /**
     * Generates the walls from the map
     * 
     * @param iterator
     */
    private void generateWalls(Iterator<Point> iterator) {
        // Generate walls.
        while (iterator.hasNext()) {
            // Each point is cloned so gameboard objects do not share Point instances with the map
            // generator.
            new Wall(engine.getGameboard(), (Point) iterator.next().clone());
        }
    }

    /**
     * Generates the teleport pads from the map
     * 
     * @param iterator
     */
    private void generateTeleportPads(Iterator<Point> iterator) {
        // Generate teleport pads.
        while (iterator.hasNext()) {
            // The order of the pads here fixes which pad each TELEPORT_0 to TELEPORT_5 move
            // reaches.
            teleportPadLocations.add(new TeleportPad(engine.getGameboard(),
                    (Point) iterator.next().clone()));
        }
    }

    /**
     * Generates the turrets from the map
     * 
     * @param turretIterator
     */
    private void generateTurrets(
            Iterator<ArrayList<Integer>> turretIterator) {
        // Generate turrets.
        while (turretIterator.hasNext()) {
            // Get the current turret information
            ArrayList<Integer> turretValues = turretIterator.next();

            // Determine if it is set or if it is using a default
            // move-set
            if (turretValues.size() < 4) {
                // A turret entry with fewer than four values uses the default pattern. Otherwise
                // its third and fourth values are passed on to the turret.
                turrets.add(new Turret(engine.getGameboard(), new Point(turretValues
                        .get(0), turretValues.get(1))));
            } else {
                turrets.add(new Turret(engine.getGameboard(), new Point(turretValues
                        .get(0), turretValues.get(1)), turretValues.get(2), turretValues.get(3)));
            }
        }
    }

    /**
     * Generates the teleport power up from the map
     * 
     * @param iterator
     */
    private void generateTeleportPowerUp(Iterator<Point> iterator) {
        // Generate Teleport power-ups.
        while (iterator.hasNext()) {
            powerUps.add(new PowerUp(engine.getGameboard(),
                    PowerUpType.TELEPORTATION, (Point) iterator.next().clone()));
        }
    }

    /**
     * Generates the shield power up from the map
     * 
     * @param iterator
     */
    private void generateShieldPowerUp(Iterator<Point> iterator) {
        // Generate Shield power-ups.
        while (iterator.hasNext()) {
            powerUps.add(new PowerUp(engine.getGameboard(),
                    PowerUpType.SHIELD, (Point) iterator.next().clone()));
        }
    }

    /**
     * Generates the laser power up from the map
     * 
     * @param iterator
     */
    private void generateLaserPowerUp(Iterator<Point> iterator) {
        // Generate laser power-ups.
        while (iterator.hasNext()) {
            powerUps.add(new PowerUp(engine.getGameboard(),
                    PowerUpType.LASER, (Point) iterator.next().clone()));
        }
    }

    /**
     * Generates the default map (used if map generation fails).
     * 
     */
    private void generateDefaultMap() {
        // The default map keeps maxTurns at MAX_TURNS and the start points set in the constructor,
        // and it sets no HP.
        engine = new Engine(toRender);
        new Wall(engine.getGameboard(), new Point(3, 3));
        turrets.add(new Turret(engine.getGameboard(), new Point(4, 4)));
        new Wall(engine.getGameboard(), new Point(5, 5));

        // This add order makes (0, 8) TELEPORT_0 and (8, 0) TELEPORT_3. TELEPORT_4 and TELEPORT_5
        // are never possible on this map.
        teleportPadLocations
                .add(new TeleportPad(engine.getGameboard(), new Point(0, 8)));
        teleportPadLocations
                .add(new TeleportPad(engine.getGameboard(), new Point(1, 7)));
        teleportPadLocations
                .add(new TeleportPad(engine.getGameboard(), new Point(7, 1)));
        teleportPadLocations
                .add(new TeleportPad(engine.getGameboard(), new Point(8, 0)));

        powerUps.add(new PowerUp(engine.getGameboard(), PowerUpType.LASER,
                new Point(2, 6)));
        powerUps.add(new PowerUp(engine.getGameboard(), PowerUpType.LASER,
                new Point(6, 2)));
        powerUps.add(new PowerUp(engine.getGameboard(),
                PowerUpType.TELEPORTATION, new Point(3, 5)));
        powerUps.add(new PowerUp(engine.getGameboard(),
                PowerUpType.TELEPORTATION, new Point(5, 3)));
        powerUps.add(new PowerUp(engine.getGameboard(), PowerUpType.SHIELD,
                new Point(5, 4)));
        powerUps.add(new PowerUp(engine.getGameboard(), PowerUpType.SHIELD,
                new Point(3, 4)));
        loadPlayers();

    }

    /**
     * Checks player 1 and player 2 for collisions.
     */
    private void checkPlayerCollisions() {
        player1.checkCollision();

        // If the explosion needs to now be drawn
        if (player1.isToSpawnExplosion()) {
            // The explosion gets a copy of the position, not the player's own Point.
            new Explosion(engine.getGameboard(), new Point(player1
                    .getPosition()));
            player1.setSpawnExplosion(false);
        }

        player2.checkCollision();

        // If the explosion needs to now be drawn
        if (player2.isToSpawnExplosion()) {
            new Explosion(engine.getGameboard(), new Point(player2
                    .getPosition()));
            player2.setSpawnExplosion(false);
        }
    }

    /**
     * Gets the current turn that the game is on.
     * 
     * @return the current turn that the game is on.
     */
    public int getCurrentTurn() {
        return currentTurn;
    }

    /**
     * Gets the player 1 game implementation.
     * 
     * @return the player 1 game implementation.
     */
    public Player getPlayer1() {
        return player1;
    }

    /**
     * Gets the player 2 game implementation.
     * 
     * @return the player 2 game implementation.
     */
    public Player getPlayer2() {
        return player2;
    }

    /**
     * Gets the list of bullets currently out on the gameboard.
     * 
     * @return the list of bullets currently out on the gameboard.
     */
    public ArrayList<Bullet> getBullets() {
        // This returns the live list, not a copy, so changes to it change the game.
        return bullets;
    }

    /**
     * Gets the list of turrets currently out on the gameboard.
     * 
     * @return the list of turrets currently out on the gameboard.
     */
    public ArrayList<Turret> getTurrets() {
        return turrets;
    }

    /**
     * Gets the list of lasers currently out on the gameboard.
     * 
     * @return the list of lasers currently out on the gameboard.
     */
    public ArrayList<Laser> getLasers() {
        return lasers;
    }

    /**
     * Gets the list of powerups currently out on the gameboard.
     * 
     * @return the list of powerups currently out on the gameboard.
     */
    public ArrayList<PowerUp> getPowerUps() {
        return powerUps;
    }

    /**
     * Gets the list of teleport pad locations currently out on the gameboard.
     * 
     * @return the list of teleport pad locations currently out on the
     *         gameboard.
     */
    public ArrayList<TeleportPad> getTeleportPadLocations() {
        return teleportPadLocations;
    }

    /**
     * Gets the maximum number of turns before the game is officially
     * declared over.
     * 
     * @return the maximum number of turns before the game is officially
     *         declared over.
     */
    public int getMaxTurns() {
        return maxTurns;
    }

    /**
     * Gets the players projected moves in order to find if either either
     * player will hit a collision or if their move is valid.
     */
    private void movePlayerProjectedMoves() {
        // check if either player hit anything when making a move
        PlayerCollision player1Collision, player2Collision;

        // get player collision and execute move if possible
        player1Collision = player1.projectMove();
        // Both players are projected before either one moves, so the outcome does not depend on
        // which player is handled first.
        player2Collision = player2.projectMove();

        // get projected moves
        Point player1ProjectedPoint = player1.getProjectedPosition();
        Point player2ProjectedPoint = player2.getProjectedPosition();

        // if either of them is an absolute deterrent, they don't move
        if (player1Collision == PlayerCollision.HARD) {
            player1.setLastMove(Move.NONE);
            // A blocked player is treated as standing still. If the other player projects onto
            // this cell, the same-cell check below stops that player too.
            player1ProjectedPoint = player1.getPosition();
        }
        if (player2Collision == PlayerCollision.HARD) {
            player2.setLastMove(Move.NONE);
            player2ProjectedPoint = player2.getPosition();
        }

        // check if both were trying to move onto each other
        // if they were, they then both don't move (we don't simulate
        // swapping of positions)
        if (player1ProjectedPoint.equals(player2ProjectedPoint)) {
            // Neither player is moved in this branch, whatever their move was. Only a FORWARD last
            // move is reset to NONE.
            if (player1.getLastMove() == Move.FORWARD) {
                player1.setLastMove(Move.NONE);
            }
            if (player2.getLastMove() == Move.FORWARD) {
                player2.setLastMove(Move.NONE);
            }
        } else {
            // now we know that there isn't a direct collision, we need to check
            // if there isn't another collision that forced the move to be
            // invalid

            // if the collision wasn't anything other then an object notify, or
            // that it was taking you out of a teleportation order, then move
            // normal
            if ((player1Collision == PlayerCollision.NONE_MOVING_OFF)
                    || (player1Collision == PlayerCollision.PLAYER)) {
                // player didn't hit anything (no one there) then move forward
                // turn
                player1.moveForward();
            } else if (player1Collision == PlayerCollision.NONE_TELEPORTING_OFF) {
                // A PLAYER collision still moves forward here, because the points differ and the
                // other player is leaving that cell. Any other collision result leaves the player
                // in place.
                player1.moveTeleport();
            }

            // if the collision wasn't anything other then an object notify, or
            // that it was taking you out of a teleportation order, then move
            // normal
            if ((player2Collision == PlayerCollision.NONE_MOVING_OFF)
                    || (player2Collision == PlayerCollision.PLAYER)) {
                // player didn't hit anything (no one there) then move forward
                // turn
                player2.moveForward();
            } else if (player2Collision == PlayerCollision.NONE_TELEPORTING_OFF) {
                player2.moveTeleport();
            }
        }

    }

    /**
     * Updates the final scores of the players once the game has fully ended.
     */
    private void updateFinalScores() {

        // check for win conditions
        if (isTie()) {
            // isTie must be checked first. When both players are dead, isPlayer1Win and
            // isPlayer2Win are both true.
            calculateTieScore();

            // if one of them is the only survivor, the winner gets extra
            // points
        } else if (isPlayer2Win()) {
            calculatePlayer2Win();

        } else if (isPlayer1Win()) {
            calculatePlayer1Win();

        }

        // outputs the final score for the players to the console
        outputFinalScore();
    }

    /**
     * Outputs the final scores of both players to the console.
     */
    private void outputFinalScore() {
        System.out.println("FINAL SCORE Player 1: " + player1.getScore()
                + "    Player 2: " + player2.getScore());
    }

    /**
     * Adds on the scores of the win and survival time scores. Displays a
     * message saying that Player 1 won.
     */
    private void calculatePlayer1Win() {
        // The bonus is REMAINING_TIME_BONUS for each unused turn. With maxTurns 200 and the win on
        // turn 150, the winner gets 50 times the bonus on top of WIN_SCORE.
        System.out.println("Player 1 (Orange) is the survivor!");

        // add win score to player 1
        player1.addScore(GameDefaultValuesConstants.WIN_SCORE);

        // points based on how many turns were left
        player1.addScore(GameDefaultValuesConstants.REMAINING_TIME_BONUS
                * (maxTurns - currentTurn));
    }

    /**
     * Adds on the scores of the win and survival time scores. Displays a
     * message saying that Player 2 won.
     */
    private void calculatePlayer2Win() {
        // This scores the same way as calculatePlayer1Win.
        System.out.println("Player 2 (Blue) is the survivor!");
        // add win score to player 2
        player2.addScore(GameDefaultValuesConstants.WIN_SCORE);
        // points based on how many turns were left
        player2.addScore(GameDefaultValuesConstants.REMAINING_TIME_BONUS
                * (maxTurns - currentTurn));
    }

    /**
     * Assuming a tie has already been determined, adds on a global tie score
     * for each player. Then displays a message dependent on whether both
     * players are alive or both are dead.
     */
    private void calculateTieScore() {
        // display message if both are alive or both are dead
        if (player1.getHP() > 0) {
            // Only player 1 is checked; in a tie both players are alive or both are dead.
            System.out.println("Game over, both players are still alive!");
        } else {
            System.out
                    .println("Game over, neither players are still alive!");
        }

        // both get "tie points"
        player1.addScore(GameDefaultValuesConstants.DRAW_SCORE);
        player2.addScore(GameDefaultValuesConstants.DRAW_SCORE);
    }

    /**
     * Checks to see if player 1 has won the match. Assumes a tie has been
     * already ruled out.
     * 
     * @return true if player 1 has won the match.
     */
    private boolean isPlayer1Win() {
        // This is true whenever player 2 is dead, even if player 1 is dead too.
        return !player2.isAlive();
    }

    /**
     * Checks to see if player 2 has won the match. Assumes a tie has been
     * already ruled out.
     * 
     * @return true if player 2 has won the match.
     */
    private boolean isPlayer2Win() {
        return !player1.isAlive();
    }

    /**
     * Determines if a tie has occurred, meaning both players are dead or both
     * players are alive.
     * 
     * @return true if a tie has occurred.
     */
    private boolean isTie() {
        // Either both players are dead or both are alive. A game that ends on the turn limit with
        // both alive is therefore always a tie, whatever the scores.
        if (((isPlayer2Win()) && (isPlayer1Win()))
                || ((player1.isAlive()) && (player2.isAlive()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds on a score to the two players based on the amount of squares
     * moved. This causes players to try and move more than standing still.
     */
    private void addMovementScore() {
        // This runs after every move and collision of the turn, so it scores the moves that really
        // took place.
        player1.addMovementScore();
        player2.addMovementScore();

    }

    /**
     * Creates both players at their start positions, loads their images and
     * sets their starting directions.
     */
    private void loadPlayers() {

        // CREATE PLAYER 1 (ORANGE)
        player1 = new Player(engine.getGameboard(), new Point(player1X,
                player1Y));
        try {
            // The image order is plain, shielded, hit. The game-over dialog uses index 0.
            player1.loadImage(new String[] { "./Resources/img/Player1.png",
                    "./Resources/img/Player1Shielded.png",
                    "./Resources/img/Player1Hit.png" });
        } catch (NoImageException e1) {
            e1.printStackTrace();
        }
        // A missing image only prints a stack trace, and the player is still created.
        player1.setChanging(false);
        player1.setCurrentFrame(0);

        // ///////////////////////////////////////////////////////
        // CREATE PLAYER 2 (BLUE)
        player2 = new Player(engine.getGameboard(), new Point(player2X,
                player2Y));
        try {
            player2.loadImage(new String[] { "./Resources/img/Player2.png",
                    "./Resources/img/Player2Shielded.png",
                    "./Resources/img/Player2Hit.png" });
        } catch (NoImageException e1) {
            e1.printStackTrace();
        }
        player2.setChanging(false);
        player2.setCurrentFrame(0);

        // Sets the player directions to the correct directions.
        player1.setCurrentDirection(Direction.RIGHT);
        // The players start facing each other: player 1 faces right and player 2 faces left.
        player2.setCurrentDirection(Direction.LEFT);
    }

    /**
     * Reads player 1's keyboard input and executes the matching move.
     */
    private void getPlayer1ManualActions() {

        // Only one key counts per turn, taken in this order. For example, shooting wins over
        // turning when both keys are down.
        if (this.engine.keyPressed(KeyEvent.VK_SPACE)) {
            executePlayerMove(Move.SHOOT, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_W)) {
            executePlayerMove(Move.FACE_UP, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_A)) {
            executePlayerMove(Move.FACE_LEFT, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_S)) {
            executePlayerMove(Move.FACE_DOWN, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_D)) {
            executePlayerMove(Move.FACE_RIGHT, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_Q)) {
            executePlayerMove(Move.LASER, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_E)) {
            executePlayerMove(Move.SHIELD, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_1)) {
            executePlayerMove(Move.TELEPORT_0, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_2)) {
            executePlayerMove(Move.TELEPORT_1, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_3)) {
            executePlayerMove(Move.TELEPORT_2, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_4)) {
            executePlayerMove(Move.TELEPORT_3, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_5)) {
            executePlayerMove(Move.TELEPORT_4, player1, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_6)) {
            executePlayerMove(Move.TELEPORT_5, player1, false);
        } else {
            // no key pressed, so no move
            player1.move(Move.NONE);
        }

    }

    /**
     * Gets if the game has been paused or not.
     */
    public boolean isPaused() {
        return pause;
    }

    /**
     * Executes the given move for the given player. Human players cannot
     * face the direction they already face; such a move is turned into a
     * forward move here.
     * 
     * @param move
     *            - the move that has been given to be executed
     * @param player
     *            - the player object associated with the commit
     * @param isAI
     *            - if false, a move facing the current direction is
     *            converted to a forward move
     */
    private void executePlayerMove(Move move, Player player, boolean isAI) {

        // If this is a manual player, then you cannot press in the same
        // direction
        if ((!isAI)
                && (Direction.isDirectionAndMoveSameDirection(
                        player.getCurrentDirection(), move))) {
            // Pressing the direction already faced becomes a forward step, so a human moves by
            // pressing the same direction twice. AI moves skip this conversion and must send
            // FORWARD themselves.
            move = Move.FORWARD;
        }

        if (move == Move.SHOOT) {
            // The bullet starts on a copy of the shooter's cell, facing the shooter's current
            // direction. The bullet list is only filled here.
            bullets.add(new Bullet(engine.getGameboard(), player, player
                    .getCurrentDirection(), (Point) player.getPosition()
                    .clone()));
            player.move(Move.SHOOT);
        } else if (move == Move.FACE_UP) {
            player.move(Move.FACE_UP);
        } else if (move == Move.FACE_LEFT) {
            player.move(Move.FACE_LEFT);
        } else if (move == Move.FACE_DOWN) {
            player.move(Move.FACE_DOWN);
        } else if (move == Move.FACE_RIGHT) {
            player.move(Move.FACE_RIGHT);
        } else if ((move == Move.LASER) && (player.canLaser())) {
            // Activate the laser
            spawnLaser(player.getPosition(), player);
            // The laser is spawned before its count is used, so it is drawn on the turn it is
            // fired.
            player.useLaser();
            player.move(Move.LASER);
        } else if ((move == Move.SHIELD) && (player.canShield())) {
            player.useShield();
            player.move(Move.SHIELD);
        } else if ((move == Move.TELEPORT_0) && (player.canTeleport())
                && (teleportPadLocations.size() > 0)) {
            // TELEPORT_n uses the nth pad in load order. A teleport to a pad that does not exist,
            // or without teleports left, falls through to NONE, as does a laser or shield move the
            // player cannot use.
            player.moveByTeleport(Move.TELEPORT_0, teleportPadLocations.get(0)
                    .getPosition());
        } else if ((move == Move.TELEPORT_1) && (player.canTeleport())
                && (teleportPadLocations.size() > 1)) {
            player.moveByTeleport(Move.TELEPORT_1, teleportPadLocations.get(1)
                    .getPosition());
        } else if ((move == Move.TELEPORT_2) && (player.canTeleport())
                && (teleportPadLocations.size() > 2)) {
            player.moveByTeleport(Move.TELEPORT_2, teleportPadLocations.get(2)
                    .getPosition());
        } else if ((move == Move.TELEPORT_3) && (player.canTeleport())
                && (teleportPadLocations.size() > 3)) {
            player.moveByTeleport(Move.TELEPORT_3, teleportPadLocations.get(3)
                    .getPosition());

        } else if ((move == Move.TELEPORT_4) && (player.canTeleport())
                && (teleportPadLocations.size() > 4)) {
            player.moveByTeleport(Move.TELEPORT_4, teleportPadLocations.get(4)
                    .getPosition());

        } else if ((move == Move.TELEPORT_5) && (player.canTeleport())
                && (teleportPadLocations.size() > 5)) {
            player.moveByTeleport(Move.TELEPORT_5, teleportPadLocations.get(5)
                    .getPosition());
        } else if (move == Move.FORWARD) {
            // If the player is moving normally forward
            player.move(Move.FORWARD);
        } else {
            // If the player is doing no move, or the move is not possible
            player.move(Move.NONE);
        }
    }

    /**
     * Spawns a laser in the center(as the player) and all four directions till
     * it hits either a wall, or an object, or has reached its maximum range.
     * 
     */
    private void spawnLaser(Point position, Player p) {

        // This runs once per Direction value. Turrets and players both fire through it, and the
        // object passed in becomes the owner of every segment.
        Laser laser;
        int range;

        // for all four directions from the position of the shot
        for (Direction dir : Direction.values()) {
            laser = new Laser(engine.getGameboard(), p, dir,
                    (Point) position.clone(), true);
            // range counts cells already covered, so the loop stops once range reaches
            // LASER_RANGE. It also stops as soon as the head has hit an object.
            range = 1;

            // The head laser starts one cell out, not on the shooter's own cell. With a
            // LASER_RANGE of 3 and nothing in the way, the beam covers cells 1 to 3: two trail
            // segments plus the head.
            laser.moveForward();

            // while we have not exceeded the range of the laser
            // and while we have not hit anything
            while ((range < GameDefaultValuesConstants.LASER_RANGE)
                    && (!laser.hasHitAnObject())) {

                // A trail segment is left where the head now stands before the head moves on. The
                // head is created with true and the trail segments with false.
                lasers.add(new Laser(engine.getGameboard(), p, dir, laser
                        .getPosition(), false));
                laser.moveForward();

                range++;
            }

            // if we didn't stop at a wall, keep the last laser
            if (!laser.hasHitAWall()) {
                // add the last laser back to the list
                lasers.add(laser);
            } else {
                // the laser ended in a wall, so remove it
                laser.removeFromGameboard();
            }
        }
    }

    /**
     * Reads player 2's keyboard input and executes the matching move.
     */
    private void getPlayer2ManualActions() {

        // Only one key counts per turn, in the same priority order as player 1's controls.
        if (this.engine.keyPressed(KeyEvent.VK_ENTER)) {
            executePlayerMove(Move.SHOOT, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_UP)) {
            executePlayerMove(Move.FACE_UP, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_LEFT)) {
            executePlayerMove(Move.FACE_LEFT, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_DOWN)) {
            executePlayerMove(Move.FACE_DOWN, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_RIGHT)) {
            executePlayerMove(Move.FACE_RIGHT, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_COMMA)) {
            executePlayerMove(Move.LASER, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_PERIOD)) {
            executePlayerMove(Move.SHIELD, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_J)) {
            executePlayerMove(Move.TELEPORT_0, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_K)) {
            executePlayerMove(Move.TELEPORT_1, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_L)) {
            executePlayerMove(Move.TELEPORT_2, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_U)) {
            executePlayerMove(Move.TELEPORT_3, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_I)) {
            executePlayerMove(Move.TELEPORT_4, player2, false);
        } else if (this.engine.keyPressed(KeyEvent.VK_O)) {
            executePlayerMove(Move.TELEPORT_5, player2, false);
        } else {
            // no key pressed, so no move
            player2.move(Move.NONE);
        }

    }

    /**
     * Gets if the game is over or not.
     * 
     * @return true if the game is over.
     */
    public boolean isGameOver() {
        return gameOver;
    }

    /**
     * Gets if this game thread has a render.
     * 
     * @return true if this game thread has a render.
     */
    public boolean isToRender() {
        return toRender;
    }

    /**
     * Gets the engine object.
     * 
     * @return the engine object.
     */
    public Engine getEngine() {
        return engine;
    }

    /**
     * Gets the map name.
     * 
     * @return the map name.
     */
    public String getMapName() {
        return mapName;
    }
}
