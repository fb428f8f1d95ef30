/*
 * Custom view that decodes one drawable at construction. On each draw it paints the image at
 * natural size from the top-left corner, then again at twice the size starting 200 pixels down.
 * remove frees the bitmap.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

public class ImageView extends View {

	  private Bitmap image;

	  public ImageView(Context context) {
	    super(context);
        setBackgroundColor(Color.WHITE);
	    image = BitmapFactory.decodeResource(context.getResources(),
	                               R.drawable.im0_bank4);
	  }

	  @Override
	  protected void onDraw(Canvas canvas) {

	    // 描画位置の左上隅
	    float left = 0.0F, top = 0.0F;

	    // 画像を描く，画像の左上角と定義する．
    	canvas.drawBitmap(image, left, top, null);

    	// 画像の幅，高さ
	    int w = image.getWidth();
	    int h = image.getHeight();

	    // 画像を二倍の大きさで (0, 200) から描く．
	    int x = 0, y = 200;

	    Rect src = new Rect(0, 0, w, h);
	    // Destination is twice the source size, so a 100 by 60 image lands in the rectangle from
	    // (0,200) to (200,320).
	    Rect dst = new Rect(x, y, x + w*2, y + h*2);

	    canvas.drawBitmap(image, src, dst, null);

	   }
	  /**
	   * After recycle the bitmap cannot be drawn, so call this only once the view will not draw
	   * again.
	   */
	  public void remove(){
		  image.recycle();
	  }
}
