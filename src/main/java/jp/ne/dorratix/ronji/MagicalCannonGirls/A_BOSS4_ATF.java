/*
 * Makes a timed barrier that sits at a fixed offset from its parent, soaks up player shots and
 * bounces them away. The static a_atf counts live barriers, rising in the constructor and falling
 * in end(). Each frame, move() ends the barrier if the parent is gone or inactive, or when time
 * runs out. Otherwise it runs its own shot loop, follows the parent and checks contact with the
 * player ship.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS4_ATF extends Actor
{

	/**
	 * Live shield count that the boss polls in its case 21. It is incremented on creation and
	 * decremented when the shield ends, whether shot down, out of time or left without its boss.
	 */
	static public int a_atf;


	public A_BOSS4_ATF( Actor i_perent ,int i_x,int i_y, int lifes,int times)
	{
		super(i_perent, 0, 0,ActorList.a_atf);

		a_atf++;

		this.ox = i_x;
		this.oy = i_y;
		this.life = lifes;
		this.time = times;
		this.vx = 0;
		this.vy = 0;
		this.sx = 5*0x10000;
		this.sy = 3*0x10000;



		// The hit box is scaled by the 5x3 draw scale held in sx and sy.
		collisionX 		= width*sx/2;
		collisionY 		= height*sy/7;

		active = true;

		SoundEffectManager.playSE( R.raw.se_pad2 );
		ActorSys.linklast( ActorSys.seed_enemy,this);
	}




	@Override
	public void draw(GL10 gl)
	{
		// Draws only on even values of time, so the barrier flickers while it counts down.
		if( (time&1) == 0 )
		{
			Drawer.drawActorFast(gl, this);
		}
	}


	@Override
	public void callback()
	{

	}

	@Override
	public void end()
	{
		// The decrement is gated on active, which the constructor sets to true. This pairs it with
		// the increment in the constructor.
		if( active ) a_atf--;
		super.end();
	}

//	----------------------------------------------------
	@Override
	public boolean decLife(Actor b, int power)
	{
		if( ! isDeathState)
		{
			if( ActorLib.decLife(this, power) )
			{
				//爆発音
				SoundEffectManager.playSE( R.raw.se_kaze04 );
				
				//爆発エフェクトの描画
				new A_Explosion(x,y,dir,10,393216,3,255);
				isDeathState = true;
			}

		}

		return isDeathState;
	}

//	----------------------------------------------------
	private void CollisionMyshot(){

		Actor seed = ActorSys.seed_playerShot;
		Actor shot = seed.next;
		// The shot list is circular, with the seed actor as its sentinel, so the loop stops on
		// returning to the seed.
		while( shot != seed )
		{
			if( shot.checkCollision( this ) )
			{
				decLife(shot,shot.life);
				// Shots with actorNo 11 are not bounced; instead, their y2 is pinned to the
				// barrier and their sy is reduced.
				if(shot.actorNo == 11)
				{
					shot.y2 = y;
					shot.sy -= 0x18000;
				}
				else
				{
					// 当たった弾をランダムな方向へ弾き返す
					switch(shot.type)
					{
						case 0:case 1:
						// Shot types 0 and 1 are sent off in a random direction of 32 plus 0..191
						// in 256 steps, at speed 55. Type 2 does the same and also sets phase 2.
						// Other types are left unchanged.
						shot.dir = MathFP.rand(192)+32;
						shot.vx = MathFP.sin(shot.dir)*55;
						shot.vy = MathFP.cos(shot.dir)*55;
						break;
						case 2:
						shot.phase = 2;
						shot.dir = MathFP.rand(192)+32;
						shot.vx = MathFP.sin(shot.dir)*55;
						shot.vy = MathFP.cos(shot.dir)*55;
						break;
					}
				}
			}
			shot = shot.next;
		}
	}

//	----------------------------------------------------
	@Override
	public void move()
	{
		// The barrier ends at once if it has no parent or an inactive one.
		if( perent == null )
		{
			end();
		}
		else
		{
			if( perent.active == false )
			{
				end();
			}
			else
			{
				switch(phase)
				{
					// Phase 0 falls into phase 1, so the first frame already counts down and
					// collides. Phase 2 ends the barrier one frame after time reaches zero.
					case 0:	phase++;
					case 1:
							{
								time--;

								if( time <= 0 )
								{
									phase++;
								}

								CollisionMyshot();

								// The position is recomputed from the parent every frame, so the
								// barrier moves with the boss.
								x = (perent.x+ox);
								y = (perent.y+oy);

								ActorSys.CollisionMyship(this);

							}
					break;
					case 2:end();	break;
				}
			}
		}


	}
}
