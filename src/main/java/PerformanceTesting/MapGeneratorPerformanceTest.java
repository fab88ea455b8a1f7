/*
 * Times one batch of getter calls on a MapGenerator built from a map file, and prints the mean
 * elapsed nanoseconds per trial.
 */
package PerformanceTesting;

import com.norvomex.game.systemTools.MapGenerator;

import java.io.FileNotFoundException;

public class MapGeneratorPerformanceTest {
	public static void main(String[] args) throws FileNotFoundException {
		long totalTime = 0;
		int trials = 1;
		String fileName = "TestMap.txt";
		// Construction sits outside the timed loop, so loading the file is not part of the
		// measurement.
		MapGenerator mapGenerator = new MapGenerator(fileName);
		for (int i = 0; i < trials; i++) {
			long initTime = System.nanoTime();
			Integer.toString(mapGenerator.getPlayerX(1));
			mapGenerator.getPlayerY(1);
			mapGenerator.getPlayerX(2);
			mapGenerator.getPlayerY(2);
			mapGenerator.getHP();
			mapGenerator.getHP();
			mapGenerator.getMaxTurns();
			mapGenerator.getLaserIteratorPoints();
			mapGenerator.getShieldIteratorPoints();
			mapGenerator.getTeleportIteratorPoints();
			mapGenerator.getTurretIterator();
			mapGenerator.getTeleportPadsIteratorPoint();
			mapGenerator.getWallIteratorPoints();
			totalTime += (System.nanoTime() - initTime);
		}
		// Long division truncates; with one trial the printed value is that trial's time.
		System.out.println(totalTime / trials);
	}
}
