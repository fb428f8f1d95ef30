/*
 * Runs a boss that follows a scripted int sequence, while a per-frame state machine adds warps,
 * sways and beam volleys. The constructor picks the script, sets life and the sprite sheet, and
 * attaches an A_BOSS4_TSUE as perent. Each frame, move() calls moving(), which advances the script
 * through AS.sequencer and the physics through ActorLib.calcV, then runs the work[0] states.
 * callback() reads its opcode and operands from asq at asqp and spawns attacks, swaps the three
 * background fields or plans a decelerating move. Cases 11 and 21 poll the static counters
 * A_BOSS4_Tentacle.TentacleValue and A_BOSS4_ATF.a_atf to hold the script back.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS4 extends Actor {


	T_Playing_BG		bgRot;

	T_Playing_BG		bgLoop;

	T_Playing_BG		bgStar;



	private int			moveDir;

	private long		deltax;
	private long		deltay;
	private long		velocity;
	private long		distance;

	private int			side;


	int				types;

	private int	lifemax;


	A_BOSS4( int i_x,int	i_y,int type,int param )
	{
		super(null, i_x, i_y, ActorList.a_boss4);
		point = 4000*1000;

		// Life scales with difficulty and shot power; for example, difficulty 2 and shotpower 3
		// give 2400+4000+300 = 6700. lifemax keeps this starting value for the gauge.
		life = 1200*MCG.difficulty+4000+MCG.shotpower*100;
		lifemax = 	life;

		count = 160;
		chrno = 0;

		// Splits the texture into a 2x2 sheet of frames, so each frame is half the texture's width
		// and height.
		td.chrXmax = 2;
		td.chrYmax = 2;
		td.chrmax = td.chrXmax * td.chrYmax;
		td.cwidth = td.width / td.chrXmax;
		height = td.height / td.chrYmax;
		width  = td.width / td.chrXmax;

		// Shrinks the hit box to a third of its width and half of its height.
		this.collisionX /= 3;
		this.collisionY /= 2;

		// Only types 0 and 22 load a script; any other type leaves AS uninitialised here.
		if (type == 0)	{ AS.init(this,sequence0); 	}
		if (type == 22)	{ AS.init(this,sequence46); 	}

		// The offset is (-48, 32) pixels in 16.16 units. Cases 2, 3, 12 and 13 cast perent to
		// A_BOSS4_TSUE, so they depend on this assignment.
		perent = new A_BOSS4_TSUE(this,-384*8192,256*8192,0);//TSUE

		ActorSys.link(ActorSys.seed_enemy,this);
	}

//	----------------------------------------------------
	final static int[] sequence0 = 
	{
		65, 17, 12, 19, -393216, 31, 20, 240, 620, 17,
		68, 45, 69, 48, 99, 1, 66, 72, 240, 832,
		0, 0, 1, 25, 1, 48, 10, 65, 50, 16,
		65, 33, 40, 120, 3, 20, 49, 25, 0, 6,
		0, 0, 31, 20, 240, 620, 17, 6, 0, 10,
		66, 72, 240, 832, 0, 0, 1, 25, 1, 65,
		20, 0, -7208960, 65, 8, 25, 12, 3, 60, 25,
		0, 3, 340, 66, 72, 240, 832, 0, 0, 1,
		25, 1, 65, 20, 0, -10485760, 25, 0, 48, 10,
		66, 65, -1, 832, 1, 0, 3, 23, 49, 1,
		25, 1, 65, 20, 0, -7208960, 25, 0, 48, 5,
		66, 47, 240, 864, 0, 3, 3, 40, 49, 1,
		3, 20, 1, 65, 16, 65, 20, 0, -10485760, 3,
		10, 65, 20, 0, -7208960, 65, 1, 21, 6, 0,
		0, 48, 7, 65, 50, 16, 25, 1, 65, 13,
		16, 3, 3, 35, 25, 0, 49, 3, 10, 65,
		20, 0, -7208960, 1, 6, 0, 0, 31, 20, 240,
		620, 17, 6, 0, 10, 25, 1, 65, 3, 260,
		3, 310, 25, 0, 3, 10, 1, 3, 2, 65,
		9, 3, 154, 65, 10, 65, 11, 3, 10, 65,
		17, 12, 19, -393216, 65, 0, 3, 20, 1, 6,
		0, 0, 31, 20, 240, 620, 17, 3, 10, 25,
		1, 65, 20, 0, -7208960, 3, 10, 65, 20, 0,
		-10485760, 3, 10, 65, 20, 0, -13762560, 3, 10, 65,
		20, 0, -17039360, 3, 30, 65, 30, 120, 340, 3,
		150, 25, 0, 3, 10, 49, 65, 0, 31, 12,
		240, 1000, 17, 2, 5,
	};


//	----------------------------------------------------
	final static int[] sequence46 = 
	{
		31,20,240,650,68,46,69,31,20,240,1000,0,
	};
//	----------------------------------------------------


//	ライフゲージ
	@Override
	public void draw(GL10 gl)
	{
		Drawer.drawActorFast(gl, this);
		// Passing lifemax makes the gauge measure against the starting life rather than a fixed
		// value.
		ActorLib.lifegage(gl,40,760,life, lifemax );
	}




	@Override
	public boolean decLife(Actor b, int power)
	{
		if( ! isDeathState )
		{
			if( ActorLib.decLife(this, power) )
			{
				int i;



//				爆発エフェクトの描画
				{
					// i steps 0, 32, …, 224, which makes eight explosions spread around the boss.
					for(i=0;i<255;i+=32) new A_Explosion(x,y,i,10,393216,3,255);
				}

//				サウンドの再生
				SoundEffectManager.playSE( R.raw.se_kaze04 );



				// Each background is faded out only if that slot was ever filled.
				if( bgRot != null ) bgRot.out();
				if( bgLoop != null ) bgLoop.out();
				if( bgStar != null ) bgStar.out();
				isDeathState = true;
				new T_EFX_WhiteIn(91,3);



				new A_ITEM( x,y,6,	200 );
			}
		}
		return isDeathState;
	}




	@Override
	public void callback()
	{
		// The opcode is consumed here, and each case then reads its own operands by advancing asqp
		// further, so the script must supply exactly that many values.
		switch(asq[asqp++]){
		case 0:
			bgRot.out();
			break;



		case 1:
			 // Any old rotating background is faded out before it is replaced, so only one
			 // instance stays live.
			 if( bgRot != null ) bgRot.out();
			bgRot = new T_Playing_BGROT(14,asq[asqp++],0x1400,0);
			bgRot.in();
			break;


		case 2:
			((A_BOSS4_TSUE)perent).setAttack1( 21 - MCG.difficulty*3,asq[asqp++]);
			break;
		case 3:
			((A_BOSS4_TSUE)perent).setAttack2((13 - MCG.difficulty*2)*0x10000,asq[asqp++]);
			break;

		case 4:
			new A_BOSS4_OPES(0,0,asq[asqp++],asq[asqp++]);
			break;




		case 5:

			new A_BOSS4_BIO_Dispersal( this , (asq[asqp++]),(asq[asqp++]));
			break;

		case 6:
			new A_BOSS4_RANDOMBEAM( this,40);
			break;


		case 7:
			new A_BOSS4_HIVS(0,0,(asq[asqp++]),(asq[asqp++]));
			break;
		case 8:
			new A_BOSS4_HIVS2(0,0,(asq[asqp++]),(asq[asqp++]));
			break;

		case 9:
			// The counter is zeroed before the new pair of tentacles is created, so case 11 waits
			// only on tentacles from this spawn.
			A_BOSS4_Tentacle.TentacleValue=0;

			new A_BOSS4_Tentacle(this, -2097152, 4194304, 110);
			new A_BOSS4_Tentacle(this, 2097152, 4194304, 70);
			break;
		case 10:
			new A_BOSS4_Tentacle(this, -2097152, 1048576, 130);
			new A_BOSS4_Tentacle(this, 2097152, 1048576, 50);
			break;
		case 11:
			if( A_BOSS4_Tentacle.TentacleValue > 0)
			{
				// While tentacles remain, asqp steps back two entries, to one before this opcode,
				// and asqc is set to 40, so this part of the script runs again until TentacleValue
				// stays at zero.
				asqp -= 2;
				asqc = 40;
			}
			break;
		case 12:
			((A_BOSS4_TSUE)perent).setAttack0();
			break;
		case 13:
			((A_BOSS4_TSUE)perent).setAttack3(asq[asqp++]-MCG.difficulty,asq[asqp++]);

			break;
		case 16:
				if( bgLoop != null) bgLoop.out();
			break;

		case 17:
				if( bgLoop != null) bgLoop.out();
				bgLoop = new T_Playing_BGLOOP_BLEND_OFF(asq[asqp++],asq[asqp++],asq[asqp++]);
				bgLoop.in();
			break;

		case 18:
				if( bgStar != null) bgStar.out();
			break;

		case 19:
				if( bgStar != null) bgStar.out();
				bgStar = new T_Playing_BGSTAR(asq[asqp++],asq[asqp++],asq[asqp++],asq[asqp++]);
				bgStar.in();

			break;

		case 20:
			// The counter is reset before the shield is built, so case 21 waits only on this
			// shield. The shield gets life 500+shotpower*20 and time 600.
			A_BOSS4_ATF.a_atf=0;
			new A_BOSS4_ATF(this,asq[asqp++],asq[asqp++],500+MCG.shotpower*20,600);
			break;

		case 21:
			// This uses the same rewind as case 11, but with a 30-count wait, for as long as a
			// shield is alive.
			if( A_BOSS4_ATF.a_atf > 0 )
			{
				asqp -= 2;
				asqc = 30;
			}
			break;

		case 30:
			new A_MAHOU(this,0,0,36,0x80,(50),asq[asqp++],asq[asqp++]);
			break;

		case 33:
			// Cycles types through 0, 1, 2 on each use, and aims the spell at the player from the
			// current position.
			types = (types + 1) % 3;
			new A_BOSS4_MAHOU(null,x,y,types,MathFP.atan(MCG.myX-x,MCG.myY-y),(50),asq[asqp++],asq[asqp++]);
			break;










			//		ランダムな位置へ減速しながら移動
			case 50:
				{
					// Starting speed in 16.16; difficulty 1 gives 19 pixels per frame.
					velocity 		= ((12 + MCG.difficulty*7)<<16);

						// r toggles between 0 and 1 on each call, so the targets alternate between
						// x 40..239 and the same band shifted right by 200.
						r = (r+1)&1;
					{
//						移動先のランダムなセット
						y2 = (700-MathFP.rand(180))<<16;
						x2 = ( (40+MathFP.rand(200)) + (r*(640-240-200) )  ) <<16;
						deltax 		= ((long)x2-x);
						deltay 		= ((long)y2-y);
						distance 	= MathFP.sqrl(deltax*deltax+deltay*deltay);
						// The frame count is twice distance/velocity, because speed falls linearly
						// to zero and so averages half the start speed. For example, 190 px at 19
						// px/frame gives 10, so asqc is 20.
						asqc 		= (int)(distance/velocity)<<1;//frame

						// asqc is also the divisor for ax and ay below, so zero must not reach
						// them.
						if( asqc == 0 )
						{
							asqc = 1; //counter zero is bug
						}

//						ターゲット方向
						moveDir 	= MathFP.atan((int)deltax,(int)deltay);

						vx = (int)(MathFP.sin(moveDir)*velocity/65536);
						vy = (int)(MathFP.cos(moveDir)*velocity/65536);


//					移動方向の終了に応じた加速度のセット
					ax = -vx/(asqc);
					ay = -vy/(asqc);
					}
				}
				break;

			default:
				break;



			}
	}

	private void moving()
	{
		// The script runs first, so velocity changes made by callback take effect in this frame's
		// calcV.
		AS.sequencer(this);
		ActorLib.calcV( this );

		// work[0] chooses the behaviour, and several states fall through on purpose so that their
		// first frame also runs the next state's body.
		switch( work[0] )
		{
		default:
			break;

		case 0:
			px = 0;
			py = 0;
			gradian = 0;
			break;

		// Fires 40 beams: each one jumps to a random spot, fires one beam, then waits 8 frames.
		case 40:
			work[0]++;
			work[1] = 40;

		case 41:
			x = (MathFP.rand(440)+20)*65536;
			y = (MathFP.rand(100)+600)*65536;
			new A_BOSS4_BEAM(this,work[3],0x80,22);
			// Beam type cycles 0, 1, 2, which A_BOSS4_BEAM uses as its poison and texture
			// selector.
			work[3] = (work[3]+1)%3;
			work[2] = 8;
			work[0]++;
		case 42:
			if( --work[2] == 0 )
			{
				// When the repeat count reaches zero, the state returns to 0 and clears the sway
				// base.
				if( --work[1] != 0 )
				{
					work[0] = 41;
				}
				else
				{
					work[0] = 0;
				}
			}
			break;
		case 43:
			work[0] = 0;
			break;



		case 10:
			px = x;
			py = y;
			work[0]++;
			gradian = 0;
		case 11:	{
				// x swings ±95 around px, and y moves at twice the frequency, which gives a
				// figure-eight sway.
				dx = MathFP.sinx(gradian)*95;
				x = px + dx;

				y = py + MathFP.sinx(gradian+gradian)*(20+MCG.difficulty*4);

				gradian = gradian + 0x18000;
			}	break;



		// Warp sequence: stop and turn off ship collision, blink for 20 frames, park off-screen at
		// (240,1000) for 25 frames, reappear at a random spot, blink for 20 frames, then resume
		// the sway in state 10.
		case 20:
			ax =0;
			ay =0;
			vx =0;
			vy =0;
			myshipCollision = false;
			work[0]++;
			count = 20;
		case 21:
			if( --count <= 0 )
			{
				work[0]++;
				count = 25;
				x = 240*65536;
				y = 1000*65536;
			}
			// cA drops every frame of the fade, and states 23 and 33 set it back to 65536 on
			// arrival.
			cA -= 0xc00;
			// Shows the sprite only on odd counts, which makes it blink.
			if( (count&1) == 0 )
			{
				draw = false;
			}
			else
			{
				draw = true;
			}
			break;

		case 22:
			if( --count <= 0 ){
				work[0]++;
			}
			break;


		case 23:
			{
				// side alternates, so successive arrivals switch between x 32..231 and 232..431.
				side = (side+1)&1;
				x = (MathFP.rand(200)+32+(side*200))<<16;
				y = (720-MathFP.rand(240))<<16;
				work[0]++;
				count = 20;
				cA = 65536;
			}
		case 24:
			if( --count <= 0 ){
				work[0]++;
			}
			if( (count&1) == 0 )
			{
				draw = false;
			}
			else
			{
				draw = true;
			}


			break;

		case 25:
			draw = true;
			myshipCollision = true;

			work[0] = 10;
			break;




		// Same warp with shorter timings; the arrival point comes from work[1] and work[2] instead
		// of a random one.
		case 30:
			ax =0;
			ay =0;
			vx =0;
			vy =0;
			myshipCollision = false;
			work[0]++;
			count = 30;
		case 31:
			if( --count <= 0 )
			{
				work[0]++;
				count = 15;
				x = 240*65536;
				y = 1000*65536;
			}
			cA -= 0xc00;
			if( (count&1) == 0 )
			{
				draw = false;
			}
			else
			{
				draw = true;
			}
			break;

		case 32:
			if( --count <= 0 ){
				work[0]++;
			}
			break;


		case 33:
			{
				side = (side+1)&1;
				x = work[1]<<16;
				y = work[2]<<16;
				work[0]++;
				count = 30;
				cA = 65536;
			}
		case 34:
			if( --count <= 0 ){
				work[0]++;
			}
			if( (count&1) == 0 )
			{
				draw = false;
			}
			else
			{
				draw = true;
			}


			break;

		case 35:
			draw = true;
			myshipCollision = true;

			work[0] = 10;
			break;

	}

	}

	@Override
	public void move()
	{

		if( ! isDeathState)
		{

			moving();

			// count cycles every 161 frames, and time is reloaded to 256 only once it has counted
			// down to zero.
			if( count-- < 0){
				count = 160;
				if( time == 0  ){
					time = 256;

				}
			}

			if( time > 0 ){ time--;}


			ActorSys.CollisionMyship(this);

			ActorSys.CollisionMyshot(this);
		}else{

			// Removal waits one frame after death, because decLife only sets the flag.
			delete();//自分を削除
		}



	}
}
