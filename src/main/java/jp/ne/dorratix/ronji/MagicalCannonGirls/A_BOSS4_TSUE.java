/*
 * A gun part that stays at a fixed offset from its parent actor and fires A_BOSS4_LASER shots in
 * patterns chosen by setAttack0 to setAttack3. Each setter only stores a phase and counters. Once
 * per frame, move places the part at the parent plus (-64, +32) whole units, runs the current
 * phase in attack, and converts dir into the drawn angle. The part ends itself when its parent is
 * null or inactive, or when it is in its death state.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_BOSS4_TSUE extends Actor
{
    A_BOSS4_TSUE(Actor perent,int x,int y,int chr)
    {
        super(perent,perent.x,perent.y,ActorList.a_boss4_op1);
        this.thisCollision    =false;
        this.myshipCollision=false;

        this.chrno=chr;
        this.chrXmax=4;
        this.chrYmax=1;

        // Example: difficulty 2 and shotpower 5 give 20+80+15 = 115.
        this.life=MCG.difficulty*10+80+MCG.shotpower*3;
        this.point=10000;

        this.dir=8388608;
        this.param=MCG.difficulty;

        this.sy=65536;
        this.sx=65536;
        // Dividing by 65536 first truncates to whole units. With sx at 65536 the width becomes a
        // quarter (32*65536 becomes 8*65536) and the height keeps its size.
        this.collisionX=this.collisionX/65536*this.sx/4;
        this.collisionY=this.collisionY/65536*this.sy;

        ActorSys.linklast(ActorSys.seed_enemy,this);
    }

    public @Override void draw(GL10 gl)
    {
        Drawer.drawActor2(gl,this);
    }

    public @Override void callback()
    {
    }

    public @Override boolean decLife(Actor chr,int att)
    {
        {
        
            return this.isDeathState;
        }
    }
    /**
     * The step is the sine of the gap between the bearing to the player and dir, times s, so it
     * shrinks as the aim closes in. The returned step tells the caller how far off the aim still
     * is.
     */
    private int aim(int s)
    {
        int d=MathFP.xatan(MCG.myX-this.x,MCG.myY-this.y);
        
        int dif=MathFP.sinx(d-this.dir)*s;
        this.dir+=dif;
        return dif;
    }
    public void setAttack0()
    {
        this.phase=1;
    }
    public void setAttack1(int d,int c)
    {
        // c is a total span split into shots delta frames apart; for example d=10 and c=60 give 6
        // shots. d must not be 0, and time=0 lets the first shot check run at once.
        this.phase=11;
        this.delta=d;
        this.count=c/this.delta;
        this.time=0;
    }
    public void setAttack2(int d,int c)
    {
        this.phase=12;
        this.delta=d;
        this.count=c;
        this.time=0;
    }
    public void setAttack3(int d,int c)
    {
        this.phase=13;
        this.delta=d;
        // time is not reset here, so the first shot in phase 13 waits for whatever countdown is
        // left.
        this.count=c;
    }

    private void attack()
    {
        int x=0,y=0;

        switch(this.phase)
        {
        // For 128 frames, dir turns by 65536 per frame in the direction given by the sign of
        // sin(-112 - dir/65536). After that the phase is 0, which no case handles, so the part
        // idles.
        case 1:
            this.count=128;
            this.phase++;
            // falls through: the first turning step happens in the same frame
        case 2:
            x=MathFP.sin(-112-this.dir/65536);

            if(x>0)
            {
                this.dir+=65536;
            }
            if(x<0)
            {
                this.dir-=65536;
            }
        
            if(--this.count<=0)
            {
                this.phase=0;
            }
            return;
        case 11:
            // A shot needs the countdown to be over and the turning step below 8192 (x+8192 <
            // 16384), so it waits until aim has nearly settled. Between shots the part turns with
            // the stronger gain of 12.
            if(--this.time<0)
            {
                y=8192;
                x=this.aim(8);
                if(x+y<16384)
                {
                    this.chrno++;
                    this.chrno%=3;
                    new A_BOSS4_LASER(this,0,0,this.chrno,this.dir,MCG.difficulty*6+18,130);

                    this.time=this.delta;
                    if(--this.count<=0)
                    {
                        this.phase=1;
                    }
                }
            }
            else
            {
                this.aim(12);
            }
            return;
        case 12:
            // The part fires every frame and sweeps dir by delta after each shot, so count shots
            // fan out over count*delta.
            this.chrno++;
            this.chrno%=3;
            new A_BOSS4_LASER(this,0,0,this.chrno,this.dir,MCG.difficulty*6+15,120);
            this.dir+=delta;
            if(--this.count<=0)
            {
                this.phase=1;
            }
            return;
        case 13:
            x=this.aim(12);

            if(--this.time<=0)
            {
                this.time=this.delta;
                // chrno cycles through 0, 1 and 2, so each laser gets the next frame.
                this.chrno++;
                this.chrno%=3;
                new A_BOSS4_LASER(this,0,0,this.chrno,this.dir,MCG.difficulty*6+20,130);
                if(--this.count<=0)
                {
                    // Phase 14 has no case, so the part neither fires nor turns until a setter is
                    // called again.
                    this.phase++;
                }
            }
            this.aim(12);
            return;
        case 22:
            this.aim(12);
            return;
        }
    }

    public @Override void move()
    {
        if(this.perent==null)
        {
            this.end();
            return;
        }

        if(this.perent.active==false)
        {
            this.end();
            return;
        }
        
        if(this.isDeathState==false)
        {
            this.x=this.perent.x+(-64*65536);
            this.y=this.perent.y+( 32*65536);
            
            this.attack();

            {
                if(this.perent.isDeathState)
                {
                    this.life=1;
                    this.decLife(null,1);
                }
            }

            {
                // Example: the starting dir of 128*65536 gives an angle of -180*65536.
                this.angle=-(int)(1.40625F*this.dir);
            }
        }
        else
        {
            this.end();
        }
    }


}
