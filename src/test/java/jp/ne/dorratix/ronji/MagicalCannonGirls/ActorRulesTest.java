package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
		ActorSys.texdata = new TextureData[73];
		for (int i = 0; i < 73; i++) {
			TextureData td = ActorSys.texdata[i] = new TextureData();
			td.width = td.height = 64;
			td.chrXmax = td.chrYmax = td.chrmax = 1;
		}
		MagicalCannonGirls.stage1start();
		ActorSys.player1 = new A_Myship(240 << 16, 100 << 16, 0);
	}

	@Test
	public void aShotThatHitsAnEnemyTakesItsLifeAndEndsItAndScores() {
		A_HELI heli = new A_HELI(240 << 16, 600 << 16, 5, 0);
		A_Myshot shot = new A_Myshot(ActorSys.player1, 240 << 16, 600 << 16, 16);
		A_Myshot missed = new A_Myshot(ActorSys.player1, 40 << 16, 300 << 16, 16);
		ActorSys.CollisionMyshot(heli);
		assertTrue(heli.isDeathState);
		assertFalse(heli.active);
		assertFalse(shot.active);
		assertTrue(missed.active);
		assertEquals(10 + 1000, MCG.score);
		ActorSys.moveObjects();
		assertEquals(0, ActorSys.count(ActorSys.seed_enemy));
		assertTrue(ActorSys.count(ActorSys.seed_particle) > 0);
	}

	@Test
	public void theShieldOfBoss4CutsTheBombsBeamAndBouncesShots() {
		Actor boss = new Actor();
		boss.active = true;
		A_BOSS4_ATF shield = new A_BOSS4_ATF(boss, 240 << 16, 600 << 16, 100, 10);
		shield.x = boss.x + shield.ox;
		shield.y = boss.y + shield.oy;
		A_MyMahou beam = new A_MyMahou(ActorSys.player1, 0, 0);
		for (int i = 0; i < 6; i++) beam.move();
		A_Myshot shot = new A_Myshot(ActorSys.player1, 240 << 16, 600 << 16, 16);
		int beamScale = beam.sy;
		shield.move();
		assertEquals(shield.y, beam.y2);
		assertEquals(beamScale - 0x18000, beam.sy);
		assertTrue(shot.dir >= 32 && shot.dir < 224 && shot.vy != 0);
	}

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
		assertSame(c, b.next);
		assertEquals(2, ActorSys.count(ActorSys.seed_enemy));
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
		assertFalse(ActorSys.player1.active);
	}
}
