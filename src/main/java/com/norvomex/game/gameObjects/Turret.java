/*
 * A stationary shooter built on Player that runs a fixed fire/cooldown cycle and is killed by a
 * single projectile. Each turn, increment advances the cycle and remembers whether the turret
 * fired. checkCollision records who shot it and marks it dead, and distributePoints then pays the
 * kill bonus once, split when both players landed hits. Two sprites share one holder: frame 0 is
 * alive and frame 1 is dead.
 */
package com.norvomex.game.gameObjects;

import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.game.main.GameDefaultValuesConstants;

import java.awt.Point;
import java.util.ArrayList;

public class Turret extends Player {

    private static GameObjectImages gameObjectImages = new GameObjectImages();
    private boolean isAlive = true;
    private boolean hitByBoth = false;
    private int fireAmount;
    private int coolDownAmount;
    /**
     * Position in the fire/cooldown cycle, kept between 0 and fireAmount + coolDownAmount - 1.
     */
    private int currentTurn = 0;
    /**
     * The first player recorded hitting the turret, and a different second one; hitByBoth becomes
     * true only when they differ.
     */
    private Player player1 = null;
    private Player player2 = null;
    private boolean hasDistributedPoints = false;
    private boolean lastFired = false;

    public Turret(Gameboard gameboard, Point position) {
        this(gameboard, position, GameDefaultValuesConstants.DEFAULT_TURRET_FIRE_TIME, GameDefaultValuesConstants.DEFAULT_TURRET_COOLDOWN_TIME);
    }
    public Turret(Gameboard gameboard, Point position, int fireAmount, int coolDownAmount) {
        super(gameboard, position);

        loadObjectImages();
        setCharRep('T');
        setChanging(false); // Since we're not animating the turret (we're only switching between sprites)
        setCurrentFrame(0);
        this.fireAmount = fireAmount;
        this.coolDownAmount = coolDownAmount;

    }

    private void loadObjectImages() {
        if (gameObjectImages.isNull()){
            try {
                String[] x = {"./Resources/img/TurretAlive.png", "./Resources/img/TurretDead.png"};
                gameObjectImages.loadImage(x);
            } catch (NoImageException e) { e.printStackTrace(); }
        }
        loadImage(gameObjectImages);
    }

    /**
     * firingThisTurn is read before the counter advances, so lastFired reports the turn just
     * finished. With fireAmount 2 and coolDownAmount 3, the counter runs 0, 1, 2, 3, 4 and then
     * wraps to 0, firing on 0 and 1.
     */
    public void increment() {
        lastFired = firingThisTurn();
        currentTurn++;
        if (currentTurn >= fireAmount + coolDownAmount){
            currentTurn = 0;
        }
    }
    public boolean firingThisTurn(){
        boolean toFire = false;
        if (currentTurn < fireAmount) {
            toFire = true;
        }
        // A dead turret never fires, whatever its cycle position.
        if (toFire && isAlive){
            return true;
        }else{
            return false;
        }
    }
    public boolean firingPreviousTurn(){
        return lastFired;
    }
    public boolean isDead(){
        return !isAlive;
    }

    /**
     * One call is fatal: isAlive is cleared and frame 1 is shown. The shooter is kept as player1
     * if none is recorded yet, otherwise as player2 when it differs.
     */
    public void subtractHPBy1(Player player){
        if(player1 == null){
            player1 = player;
        }else{
            if(!player1.equals(player)) {
                player2 = player;
                hitByBoth = true;
            }
        }
        isAlive = false;
        setCurrentFrame(1);
    }

    @Override
    public void checkCollision(){
        if (isCollision() && isAlive){
            ArrayList<GameObject> tileObjects = getCurrentTileOfObjects();
            for (int i = 0; i < tileObjects.size(); i++) {
                GameObject gameObject = tileObjects.get(i);
                // When several projectiles share the tile, the first recorded shooter stays
                // player1 and each later one overwrites player2.
                if(gameObject instanceof Projectile){
                    toSpawnExplosion = true;
                    if(player1 == null){
                        player1 = ((Projectile) gameObject).getPlayer();
                    }else {
                        player2 = ((Projectile) gameObject).getPlayer();
                        if(!player1.equals(player2)){
                            hitByBoth = true;
                        }
                    }
                }
            }
            // A projectile hit kills the turret, after the shooters have been recorded. Anything
            // else sharing the tile leaves it alive.
            if (player1 != null) {
                // player1 is already recorded at this point, so this call only kills the turret
                // and switches the sprite.
                subtractHPBy1(player1);
            }
        }
    }
    public void distributePoints(){
        // Pays out once and only after death; player1 is set by then because both paths to death
        // record a shooter. Integer division drops the remainder when an odd bonus is split.
        if(!hasDistributedPoints && !isAlive) {
            if (hitByBoth) {
                player1.addScore(GameDefaultValuesConstants.TURRET_KILLED_BONUS / 2);
                player2.addScore(GameDefaultValuesConstants.TURRET_KILLED_BONUS / 2);
            } else {
                player1.addScore(GameDefaultValuesConstants.TURRET_KILLED_BONUS);
            }
            hasDistributedPoints = true;
        }
    }

    public int getFireTime(){
        return fireAmount;
    }
    public int getCooldownTime(){
        return coolDownAmount;
    }


}
