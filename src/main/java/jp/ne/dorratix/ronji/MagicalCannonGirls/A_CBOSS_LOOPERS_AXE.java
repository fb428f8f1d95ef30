/*
 * A straight-moving enemy projectile that can be shot down. Each frame it moves by a fixed
 * velocity, and it ends once it leaves the field plus a margin. It drops a point item when
 * destroyed.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_LOOPERS_AXE extends Actor{

  static final TextureData enemyshottd;
  static {
    enemyshottd=ActorSys.texdata[ActorList.a_axe];
  }

	public A_CBOSS_LOOPERS_AXE(int ix,int iy,int dr,int speed) {
    x=ix;
    y=iy;
    dir=dr;
    
    td=enemyshottd;
    // These writes go to the shared static TextureData, so they affect every actor that draws with
    // it.
    td.chrXmax=1;
    td.chrYmax=1;
    height=td.height/td.chrYmax;
    width=td.width/td.chrXmax;
    
    r=1048576;
    
    // Velocity is the speed times the unit vector of dir.
    vx=MathFP.sin(dir)*speed;
    vy=MathFP.cos(dir)*speed;
    
    // Converts the 256-per-turn dir to degrees in 16.16 and negates it, so the sprite faces along
    // its path.
    angle=-(int)(dir*(360f/256f))*65536;

    cA=65536;
    cG=65536;
    cB=65536;
    cR=65536;
    
    sx=65536;
    sy=65536*3;
    
    ay=0;
    ax=0;

    // The right and bottom limits are the canvas size plus a 16 pixel margin; the left and top
    // limit in move is -32 in 16.16.
    rx=GameBase.canvasXFP+r;
    ry=GameBase.canvasYFP+r;

    expmulti=65536;
    myshipCollision=true;
    thisCollision=true;
    
    collisionY=1048576;
    collisionX=1048576;


    point=100;
    life=4;

    ActorSys.link(ActorSys.seed_enemy,this);
  }

  public void callback() {}

  public void move() {
	  x+=vx;
    y+=vy;
    
    if (x<-2097152
        |x>rx
        |y<-2097152
        |y>ry
        ) end();
    ActorSys.CollisionMyship(this);
    ActorSys.CollisionMyshot(this);
  }

  public boolean decLife(Actor other,int power) {
    if (ActorLib.decLife(this,power)) {
      new A_ITEM_POINT(x,y,0,0);
    }
    return isDeathState;
  }

  public void draw(GL10 gl) {
    Drawer.drawActor(gl,this);
  }
}
