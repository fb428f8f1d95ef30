/*
 * Makes an invisible emitter, with no drawing and no collision, that follows its parent at (36,72)
 * pixels. It fires time/delta rings of A_BOSS4_BIO_Seed every delta frames. ax, ay, px and py are
 * reused as the ring loop counter, seed count, half-step offset and seed parameter, not as motion.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS4_BIO_Dispersal extends Actor
{




	A_BOSS4_BIO_Dispersal( Actor i_perent,int time,int delta_t )
	{
		super( i_perent,i_perent.x,i_perent.y,ActorList.a_null);
		thisCollision = false;
		delta = delta_t;
		// The number of rings is found by integer division; for example, time 120 with delta 30
		// gives 4 rings.
		loop = time/delta;


//	wave elements

		speed = 4*MCG.difficulty+23;

		// With difficulty 2, the spacing is 16 in 256-step directions, in 16.16, which makes ay 16
		// seeds covering a full circle. px is half a step.
		omega =  22- MCG.difficulty*3;
		omega = 256*0x10000/omega;
		ay = omega/0x10000;
		px = omega/2;

		py = 14 - 1*MCG.difficulty;




		ActorSys.link(ActorSys.seed_particle, this);
	}


	@Override
	public void draw(GL10 gl)
	{

	}

	@Override
	public void callback()
	{

	}

	@Override
	public boolean decLife(Actor b, int power)
	{
		return false;
	}

	@Override
	public void move()
	{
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

				x = perent.x+36*0x10000;
				y = perent.y+72*0x10000;

				switch(phase)
				{
					case 0:
							phase++;

					case 1:


							SoundEffectManager.playSE( R.raw.se_shot01 );

							dir = MathFP.xatan( MCG.myX-x,MCG.myY-y);
							// Even-numbered rings are turned by half a step, so consecutive rings
							// interleave.
							if( loop%2 == 0 ) dir += px;

							for(ax=0;ax<ay;ax++)
							{
								// dir is held in 16.16, so the whole part is passed on as the
								// seed's direction.
								new A_BOSS4_BIO_Seed(x,y,dir/0x10000,speed,py);
								dir+=omega;
							}

							time = delta;
							phase++;
					case 2:
					// After delta frames it fires the next ring, or ends after the last one.
					if( --time == 0 )
					{
						loop--;
						if( loop == 0 ){
							end();
						}
						else
						{
							phase = 1;
						}
					}
					break;



				}
			}
		}



	}

}
