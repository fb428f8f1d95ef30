/*
 * Concrete activity that adds the game's shared play state to GameBase as static fields, so every
 * class in the package reads and writes one copy of score, life, stage, difficulty, positions and
 * settings.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.os.Vibrator;

import jp.ne.dorratix.ronji.API.FontGL;

public class MCG extends GameBase {

	public static FontGL fontgl,fontgl2;
	public static int stage;
	public static boolean VibratorSW;
	public static Vibrator Vibrator;
	public static int score;
	public static int manna;
	public static int mannaLevel;

	public static int life;
	public static int lifemax;
	public static int bomber;
	public static int difficulty;
	public static int classs,shotpower; 
	public static boolean myControl;
	public static int myX,myY;
	public static int shottype;

	public static boolean active;
	public static boolean mutekiSW;

	public static int bossX,bossY;
	public static DatabaseHelper databaseHelper;
	
	public static int gameState;
}
