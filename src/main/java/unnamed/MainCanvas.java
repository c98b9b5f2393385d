package unnamed;

import java.util.Stack;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

// Base interface controller.
// Forwards pointer input as events and keeps the screen stack.
public final class MainCanvas extends GameCanvas {

    // Currently displayed component.
    private Component current;

    // Rendering context used for updating the screen.
    Graphics graphics;

    // Stack used for managing widget navigation.
    private Stack screenStack = new Stack();

    // Pushes a screen component onto the navigation stack.
    final void pushScreen(Component screen) {
        screenStack.push(screen);
    }

    // Removes the screen component from the navigation stack.
    final void removeScreen(Component screen) {
        // The usual case removes the top screen. Otherwise the screen is removed from anywhere in
        // the stack, and an absent screen leaves the stack unchanged.
        if (!screenStack.empty() && screenStack.peek() == screen) {
            screenStack.pop();
        } else {
            screenStack.removeElement(screen);
        }
    }

    public MainCanvas() {
        // Key events are suppressed for this GameCanvas.
        super(true);
        setFullScreenMode(true);
        graphics = getGraphics();
    }

    // Returns the currently displayed component.
    public final Component getCurrent() {
        return current;
    }

    // Sets the current display component.
    public final void setCurrent(Component screen) {
        // Switching screens suppresses the old one and clears the navigation stack, so screens
        // pushed earlier do not survive the switch.
        if (current != null) {
            current.setSuppressed(true);
        }
        current = screen;
        screenStack.removeAllElements();
        screen.setSuppressed(false);
        screen.repaint();
    }

    protected final void pointerDragged(int x, int y) {
        // Pointer callbacks only queue a DeferredEvent, so no component code runs inside the
        // platform callback.
        EventScheduler.post(new DeferredEvent(this, Event.EVENT_DRAG, x, y), null);
    }

    protected final void pointerPressed(int x, int y) {
        EventScheduler.post(new DeferredEvent(this, Event.EVENT_PRESS, x, y), null);
    }

    protected final void pointerReleased(int x, int y) {
        EventScheduler.post(new DeferredEvent(this, Event.EVENT_RELEASE, x, y), null);
    }

    static Stack getScreenStack(MainCanvas canvas) {
        return canvas.screenStack;
    }

    static Component getCurrentScreen(MainCanvas canvas) {
        return canvas.current;
    }

}
