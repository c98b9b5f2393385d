/*
 * Callback interface whose one method receives a LetterHit event.
 */
package unnamed;

public interface Listener {
	
	public void onEvent(LetterHit event);
}
