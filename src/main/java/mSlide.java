/*
 * One slide: a growable list of shapes, created with room for 15 and growing by 10, plus a name, a
 * size and a background colour. makeString writes the slide as text that starts with a header
 * line, has one line per shape and ends with a closing line.
 */
import java.util.Enumeration;
import java.util.Vector;

public class mSlide extends Vector {
   String slideName;
   int width, height;
   String bgColor;
   
   public mSlide(String name, int w, int h, String bg) {
      super(15,10);
      slideName = name;
      width = w;
      height = h;
      bgColor = bg;
   }
   
   // A slide is itself, not its contents: two empty slides are two places in the slide list.
   public boolean equals(Object other) {
      return this == other;
   }

   public int hashCode() {
      return System.identityHashCode(this);
   }

   public void changeBG(String selectedColor) {
   		bgColor = selectedColor;
   }
   
   /**
    * For example, slide "s1" at 400 by 300 on white with one line shape gives "NewSlide s1 400 300
    * white", then "drawLine …", then "EndOf s1". A text shape adds two lines.
    */
   public String makeString() {
   		String Result = "NewSlide "+slideName+" "+String.valueOf(width)+" "+String.valueOf(height)+" "+bgColor+"\n";
   		
   		mPoint P;
		for ( Enumeration e = elements(); e.hasMoreElements(); ) {
			P = (mPoint) e.nextElement();
			Result = Result + P.toString() + "\n";
		}
		Result = Result + "EndOf "+slideName+"\n";
		return Result;
	}
}
