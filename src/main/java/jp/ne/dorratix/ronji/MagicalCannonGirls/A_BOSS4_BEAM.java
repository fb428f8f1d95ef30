/*
 * Fires a straight beam that grows wider and longer over its first frames. It poisons and damages
 * the player once, when the player touches it. Each frame, move() grows the sprite, builds a hit
 * segment from the current position along the velocity, tests it against the player, moves on and
 * ends the beam off screen.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_BOSS4_BEAM extends Actor
{
	static final int tex_id = ActorSys.texdata[ActorList.a_beam_r].texture_id;

	int x1,x2;
	int y1,y2;


	A_BOSS4_BEAM( Actor i_perent,int typ,int dr,int speed )
	{
		super(i_perent, i_perent.x, i_perent.y , ActorList.a_beam_r);

		// Zero sizes make the beam start invisible and grow in move().
		height = width = collisionY = collisionX = 0;

		type		= typ;

		dir = dr;
		// 256分割の方向を度に変換
		angle = -(int)(1.40625f*dir)<<16;

		vx = MathFP.sin(dr)*speed;
		vy = MathFP.cos(dr)*speed;


		// One life means at most one hit on the player per beam.
		life 			= 1;


		count = 1;

		ActorSys.linklast( ActorSys.seed_particle,this );
	}

	@Override
	public void draw(GL10 gl)
	{
		scale = 0x10000;

		// The texture is chosen by type from entry 34 on, and the beam is drawn 32 pixels lower
		// than its position.
		Drawer.drawTextureRotate(gl, ActorSys.texdata[34+type].texture_id,
				x,
				0x200000+y,
				width,
				height,
				scale,
				angle,
				0,
				0x10000
				);

	}

	@Override
	public boolean decLife(Actor b, int power)
	{
		// Returns the flag unchanged, so shots never destroy the beam.
		return isDeathState;
	}
//	----------------------------------------------------
	@Override
	public void callback()
	{

	}

	@Override
	public void move()
	{
		// Grows 4 wide and 15 long per frame, up to 25 by 130.
		width+=4;
		height+=15;

		if( width	>25	)  width  = 25;
		if( height	>130)  height = 130;


		x1 = x/0x10000;
		y1 = y/0x10000;

		// The segment runs count frames of travel ahead, and count is capped at 20, so the hit
		// line lengthens along with the sprite.
		x2 = x1+(vx*(count))/0x10000;
		y2 = y1+(vy*(count))/0x10000;

		if( count < 20 )
		{
			count++;
		}

		A_Myship my;

		my = (A_Myship)ActorSys.player1;

		if( my != null )
		{
			if( life>0 )
			{
				// The hit radius is half the current width, so an early, thin beam is easier to
				// dodge.
				if( ActorLib.SegmentHitCircle(x1,y1,x2,y2,MCG.myX/0x10000,MCG.myY/0x10000,	width/2 ) )
				{
					my.setPoison(type);
					my.decLife(null,1);
					life--;
				}
			}
		}


		x += vx;
		y += vy;

		if( screenout() )
		{
			end();
		}

	}

}
