/*
 * Exercises the game's actors against the lists of ActorSys: each test makes actors, which link
 * themselves into the enemy, enemy shot or player lists, then moves or collides them by hand and
 * checks their fields or the lists. setUp gives every texture slot a one-cell 64 by 64 entry, so
 * no drawable is loaded, starts stage 1 and makes player 1. Static counters such as a_atf and
 * fanneltotal outlive a test, so the tests that read them zero them first.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.TextureData;

/** The rules of the actor lists and their collisions, with the game's own actors. */
@RunWith(RobolectricTestRunner.class)
public class ActorRulesTest {
	@Before
	public void setUp() {
		ActorSys.init();
		// Every index from 0 to 72 gets its own entry, so any actor's texture lookup finds one
		// cell.
		ActorSys.texdata = new TextureData[73];
		for (int i = 0; i < 73; i++) {
			TextureData td = ActorSys.texdata[i] = new TextureData();
			td.width = td.height = 64;
			td.chrXmax = td.chrYmax = td.chrmax = 1;
		}
		MagicalCannonGirls.stage1start();
		// Positions carry 16 fraction bits: this is x 240, y 100, and the shots below are fired as
		// this player's.
		ActorSys.player1 = new A_Myship(240 << 16, 100 << 16, 0);
	}

	@Test
	public void aShotThatHitsAnEnemyTakesItsLifeAndEndsItAndScores() {
		A_HELI heli = new A_HELI(240 << 16, 600 << 16, 5, 0);
		A_Myshot shot = new A_Myshot(ActorSys.player1, 240 << 16, 600 << 16, 16);
		// missed lies far off at x 40, y 300, so it must stay active while the overlapping shot
		// ends.
		A_Myshot missed = new A_Myshot(ActorSys.player1, 40 << 16, 300 << 16, 16);
		ActorSys.CollisionMyshot(heli);
		assertTrue(heli.isDeathState);
		assertFalse(heli.active);
		assertFalse(shot.active);
		assertTrue(missed.active);
		assertEquals(10 + 1000, MCG.score);
		// The dead helicopter leaves the enemy list only on the next moveObjects, and leaves
		// particles behind.
		ActorSys.moveObjects();
		assertEquals(0, ActorSys.count(ActorSys.seed_enemy));
		assertTrue(ActorSys.count(ActorSys.seed_particle) > 0);
	}

	@Test
	public void theShieldOfBoss4CutsTheBombsBeamAndBouncesShots() {
		Actor boss = new Actor();
		boss.active = true;
		A_BOSS4_ATF shield = new A_BOSS4_ATF(boss, 240 << 16, 600 << 16, 100, 10);
		// The shield is put at the boss position plus its offset ox, oy before its first move.
		shield.x = boss.x + shield.ox;
		shield.y = boss.y + shield.oy;
		A_MyMahou beam = new A_MyMahou(ActorSys.player1, 0, 0);
		// Six moves let the bomb's beam grow before the shield meets it.
		for (int i = 0; i < 6; i++) beam.move();
		A_Myshot shot = new A_Myshot(ActorSys.player1, 240 << 16, 600 << 16, 16);
		int beamScale = beam.sy;
		shield.move();
		assertEquals(shield.y, beam.y2);
		assertEquals(beamScale - 0x18000, beam.sy);
		// The shot sent back up the shield must end with a dir from 32 to 223 and a vertical speed
		// that is not zero.
		assertTrue(shot.dir >= 32 && shot.dir < 224 && shot.vy != 0);
	}

	@Test
	public void aShieldThatTimesOutOrLosesItsBossIsNoLongerCounted() {
		Actor boss = new Actor();
		boss.active = true;
		// a_atf counts live shields and is static, so it is zeroed before the first shield is
		// made.
		A_BOSS4_ATF.a_atf = 0;
		A_BOSS4_ATF shield = new A_BOSS4_ATF(boss, 0, 0, 100, 2);
		// With 2 as its last argument the shield ends within three moves; the next one gets 600,
		// so only the lost boss can take it off the count.
		for (int i = 0; i < 3; i++) shield.move();
		assertFalse(shield.active);
		assertEquals(0, A_BOSS4_ATF.a_atf);
		shield = new A_BOSS4_ATF(boss, 0, 0, 100, 600);
		boss.active = false;
		shield.move();
		assertEquals(0, A_BOSS4_ATF.a_atf);
	}

	@Test
	public void aScriptsRandomSideStartPutsSomeActorsAtTheLeftEdge() {
		// as the game's surface sets it
		GameBase.canvasX = GameBase.CANVASWIDTH;
		for (int i = 0; i < 40; i++) {
			Actor a = new Actor();
			// ADDACTOR helicopter at x -2, then WAIT
			AS.init(a, new int[] {AS.ADDACTOR, StageData.A_HELI, -2, 700, 0, 0, AS.WAIT, 1000});
			// Each actor runs its script once; the side is random, so forty runs make both x 0 and
			// the middle 240 all but certain to appear.
			AS.sequencer(a);
		}
		boolean left = false, middle = false;
		for (Actor a = ActorSys.seed_enemy.next; a != ActorSys.seed_enemy; a = a.next) {
			left |= a.x == 0;
			middle |= a.x == 240 << 16;
		}
		assertTrue(left && middle);
	}

	@Test
	public void bossesAndTurretsTurnTowardAPlayerOnEitherSide() {
		MCG.myX = 40 << 16;
		MCG.myY = 600 << 16;
		// boss 2 aiming (state 22) heads up while the player is to its left: the aim goes on
		A_BOSS2 boss2 = new A_BOSS2(240 << 16, 600 << 16, 0, 0);
		boss2.asqc = 1000;
		boss2.work[0] = 22;
		boss2.count = 40;
		boss2.move();
		assertEquals(22, boss2.work[0]);
		// the rolling lasers of boss 5 start at the player, 85 units apart
		MCG.myX = 440 << 16;
		Actor boss5 = new Actor();
		boss5.active = true;
		boss5.x = 240 << 16;
		boss5.y = 600 << 16;
		new A_BOSS5_LASER_Rolling2(boss5, 10, 0).move();
		List<Integer> dirs = new ArrayList<>();
		for (Actor a = ActorSys.seed_enemyShot.next; a != ActorSys.seed_enemyShot; a = a.next) dirs.add(a.dir);
		// Toward a player straight to the right is 64; the three lasers are 85 apart, a third of
		// the 256-unit turn, all with 16 fraction bits.
		assertTrue(dirs.containsAll(List.of(64 << 16, (64 + 85) << 16, (64 + 170) << 16)));
		// the turret of the valcan boss, pointing down, turns right toward a player down right
		MCG.myY = 100 << 16;
		A_CBOSS_VALCAN1 valcan = new A_CBOSS_VALCAN1(240 << 16, 600 << 16, 0, 0);
		for (int i = 0; i < 5; i++) valcan.move();
		assertTrue(valcan._dir < 128 << 16);
		// the beam boss takes a player 50 px to its left as lined up
		A_CBOSS_BEAM beam = new A_CBOSS_BEAM(240 << 16, 600 << 16, 0, 0);
		beam.phase = 2;
		MCG.myX = 190 << 16;
		beam.move();
		// In phase 2 a player 50 px to the left is enough for one move to take the boss to phase
		// 3.
		assertEquals(3, beam.phase);
	}

	@Test
	public void theLastBossWarpsToTheSpotItsScriptSets() {
		A_BOSS5 boss = new A_BOSS5(240 << 16, 610 << 16, 0, 0);
		boss.asqc = 1000;
		// asq0's warp: SETWORK 1, 240; SETWORK 2, 470; SETWORK 0, 30
		boss.work[1] = 240;
		boss.work[2] = 470;
		boss.work[0] = 30;
		// Moves until the boss is drawn again with work[0] back at 10, at most 200 times, then
		// checks it landed on the scripted 240, 470.
		for (int i = 0; i < 200 && !(boss.draw && boss.work[0] == 10); i++) boss.move();
		assertEquals(240 << 16, boss.x);
		assertEquals(470 << 16, boss.y);
	}

	@Test
	public void theThunderBossGivenTheLeftAlwaysSetsOffLeft() {
		// The last argument -1 asks for the left; twenty tries rule out a lucky random side.
		for (int i = 0; i < 20; i++) assertTrue(new A_CBOSS_THUNDERWORKS(240 << 16, 800 << 16, 0, -1).vx < 0);
	}

	@Test
	public void aBoss4LaserHitsOnlyWithinItsDrawnBeam() {
		Actor boss = new Actor();
		A_BOSS4_LASER laser = new A_BOSS4_LASER(boss, 240 << 16, 400 << 16, 0, 0, 0, 100);
		MCG.myX = 255 << 16;
		MCG.myY = 450 << 16;
		laser.move();
		// The player is 15 px beside the laser at x 240, so life stays 0; at 5 px beside it the
		// next move takes life to -1.
		assertEquals(0, laser.life);
		MCG.myX = 245 << 16;
		laser.move();
		assertEquals(-1, laser.life);
	}

	@Test
	public void theSurvivingFannelsOfBoss5SpeedUpWhenOneIsShotDown() {
		Actor boss = new Actor();
		boss.active = true;
		// fanneltotal is static and counts the fannels, so it is zeroed before the four are made.
		A_BOSS5_FANNELROT.fanneltotal = 0;
		A_BOSS5_FANNELROT shot = new A_BOSS5_FANNELROT(boss, 0, 0);
		A_BOSS5_FANNELROT other = new A_BOSS5_FANNELROT(boss, 64, 0);
		new A_BOSS5_FANNELROT(boss, 128, 0);
		new A_BOSS5_FANNELROT(boss, 192, 0);
		// A hit of 100000 takes one of the four down; the survivors must then turn at omega
		// 0x8000.
		shot.decLife(null, 100000);
		assertEquals(0x8000, other.omega);
	}

	@Test
	public void itemsDriftInEveryDirection() {
		boolean right = false, left = false, up = false, down = false;
		// Forty items make every sign of vx and vy all but certain to show up.
		for (int i = 0; i < 40; i++) {
			A_ITEM item = new A_ITEM(240 << 16, 400 << 16, 0, 0);
			right |= item.vx > 0;
			left |= item.vx < 0;
			up |= item.vy > 0;
			down |= item.vy < 0;
		}
		assertTrue(right && left && up && down);
	}

	@Test
	public void aHomingLaserWithoutATargetEnds() {
		A_MyHomingLaser laser = new A_MyHomingLaser(null, 240 << 16, 400 << 16, 10, 0);
		laser.move();
		assertFalse(laser.active);
	}

	@Test
	public void thePatternEnemyIsShotDown() {
		A_PATTERN enemy = new A_PATTERN(240 << 16, 600 << 16, 0, 0);
		enemy.move();
		// The shot is made on the enemy where its first move left it, so the second move sees the
		// hit.
		new A_Myshot(ActorSys.player1, enemy.x, enemy.y, 16);
		enemy.move();
		assertTrue(enemy.life < 8);
	}

	@Test
	public void aTentacleHangsTowardAPlayerBelowAndEndsPastTheBottom() throws Exception {
		MCG.myX = 440 << 16;
		MCG.myY = 0;
		A_Tentacle tentacle = new A_Tentacle(440 << 16, 400 << 16, 0, 0);
		for (int i = 0; i < 70; i++) tentacle.move();
		// px is private, so it is read through reflection.
		Field f = A_Tentacle.class.getDeclaredField("px");
		f.setAccessible(true);
		float[] px = (float[]) f.get(tentacle);
		// the joint next to the base hangs straight down
		assertEquals(px[15], px[14], 3);
		// Up to 300 more moves for the tentacle to pass the bottom and end itself.
		for (int i = 0; i < 300 && tentacle.active; i++) tentacle.move();
		assertFalse(tentacle.active);
	}

	@Test
	public void aLaserRobotHoversBeforeItLeaves() {
		A_ROBO_LASER robot = new A_ROBO_LASER(240 << 16, 800 << 16, 1, 0);
		for (int i = 0; i < 200 && robot.phase < 2; i++) robot.move();
		// Once phase 2 is reached, within 200 moves, 40 more must leave the robot still in phase
		// 2.
		for (int i = 0; i < 40; i++) robot.move();
		assertEquals(2, robot.phase);
	}

	/**
	 * Links itself at the end of the enemy list and records each move; with leave set it deletes
	 * itself inside its own move.
	 */
	static class Probe extends Actor {
		final List<Actor> moved;
		final boolean leave;

		Probe(List<Actor> moved, boolean leave) {
			this.moved = moved;
			this.leave = leave;
			ActorSys.linklast(ActorSys.seed_enemy, this);
		}

		@Override
		public void move() {
			moved.add(this);
			if (leave) delete();
		}
	}

	@Test
	public void anActorThatDeletesItselfMidWalkLeavesTheWalkWhole() {
		List<Actor> moved = new ArrayList<>();
		Probe a = new Probe(moved, false), b = new Probe(moved, true), c = new Probe(moved, false);
		ActorSys.moveObjects();
		assertEquals(List.of(a, b, c), moved);
		// b removed itself mid-walk, yet c still moved after it, and b still points at c, so the
		// walk can go on from a removed node.
		assertSame(c, b.next);
		assertEquals(2, ActorSys.count(ActorSys.seed_enemy));
		// The player list still holds player 1 alone.
		assertEquals(1, ActorSys.count(ActorSys.seed_player));
	}

	@Test
	public void clearObjectsEmptiesEveryList() {
		new Probe(new ArrayList<>(), false);
		new A_EnemyShot(0, 0, 0, 1, 0);
		ActorSys.clearObjects();
		for (Actor seed : new Actor[] {ActorSys.seed_enemy, ActorSys.seed_enemyShot, ActorSys.seed_player}) {
			assertEquals(0, ActorSys.count(seed));
			assertSame(seed, seed.next);
		}
		// clearObjects also leaves player 1 inactive.
		assertFalse(ActorSys.player1.active);
	}
}
