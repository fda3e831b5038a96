/*
 * Two singleton initialization states, Initializing and Complete. Each compares equal to any
 * instance of its own class and returns a fixed hash. Any copy therefore behaves like the shared
 * INSTANCE.
 */
package vpn;

public interface InitState {
   public static final class CompleteState implements InitState {
      public static final CompleteState INSTANCE = new CompleteState();

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return other instanceof CompleteState;
         }
      }

      @Override
      public int hashCode() {
         // A constant, so every instance hashes alike, matching equals by class.
         return 1166535241;
      }

      @Override
      public String toString() {
         return "Complete";
      }
   }

   public static final class InitializingState implements InitState {
      public static final InitializingState INSTANCE = new InitializingState();

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return other instanceof InitializingState;
         }
      }

      @Override
      public int hashCode() {
         return 1466203950;
      }

      @Override
      public String toString() {
         return "Initialing";
      }
   }
}
