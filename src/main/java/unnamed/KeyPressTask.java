/*
 * Scheduled callback that passes each payload to KeyInputHandler.handlePress with its owner; a
 * payload that is not a LetterHit makes the cast throw.
 */
package unnamed;

final class KeyPressTask implements ValueCallback {

    // Handler that receives the posted payloads.
    private final KeyInputHandler owner;

    public final void accept(long time, Object payload) {
        KeyInputHandler.handlePress(owner, (LetterHit) payload);
    }

    KeyPressTask(KeyInputHandler owner) {
        this.owner = owner;
    }

}
