/*
 * Writes entered text into the owning TextField; a null result leaves the field's text as it was.
 */
package unnamed;

final class StringCallback implements Callback {

    private final TextField owner;

    StringCallback(TextField owner) {
        super();
        this.owner = owner;
    }

    public final void onTextEntered(String result) {
        if (result != null) {
            owner.setText(result);
        }
    }
}
