package unnamed;

public interface Observer extends NodeBase {
   /**
    * No-op by default. Implementers override it only when they need reset work.
    */
   default void onReset() {
   }

   void draw(CanvasScope scope);
}
