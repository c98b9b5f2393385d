package unnamed;

public interface SearchCallbacks {

    void onStart();

    void onStop();

    void onError();

    void onDone();
}
