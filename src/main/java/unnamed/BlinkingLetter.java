package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import zenrotro.GameImages;

/**
 * Letter tile that fades in when created and fades out before removing itself, stepping the button
 * image every 50 ms.
 */
public final class BlinkingLetter extends FontWidget implements ValueCallback {
	/**
	 * Изображение, определяющее цвет на текущем этапе
	 */
	private Image image;
	/** Мигающий символ */
	private char letter;
	/**
	 * Идёт появление (иначе исчезновение)
	 */
	private boolean running;
	/**
	 * Начало анимации
	 */
	private long startTime;
	/**
	 * Аниматор перемещения
	 */
	private Tween animator;
	private boolean started;

	/**
	 * Создание символа
	 *
	 * @param parent родительский компонент
	 */
	public BlinkingLetter(final Component parent) {
		super(parent);
		animator = new Tween(this);
		started = false;
		image = GameImages.getButtonImage(0);
		setSize(60, 60);
		setBackgroundColor(0x000000);
		running = true;
		// The appear phase starts at once; started prevents a second callback chain from being
		// posted.
		startTime = System.currentTimeMillis();
		started = true;
		EventScheduler.post(this, null);
	}

	/**
	 * Получить текущее значение символа
	 *
	 * @return текущее значение символа
	 */
	public final char getLetter() {
		return letter;
	}

	/**
	 * Указать текущее значение символа
	 *
	 * @param value текущее значение символа
	 */
	public final void setLetter(final char value) {
		letter = value;
		repaint();
	}

	/**
	 * Начать анимацию исчезновения ячейки
	 */
	public final void fadeOut() {
		// Only the first call during the appear phase counts; it restarts the clock for fading out
		// and reuses a callback still pending.
		if (!running) {
			return;
		}
		running = false;
		startTime = System.currentTimeMillis();
		if (!started) {
			EventScheduler.post(this, null);
		}
		started = true;
	}

	/**
	 * Переместить ячейку с анимацией
	 *
	 * @param x координата x
	 * @param y координата y
	 */
	public final void moveTo(final int x, final int y) {
		animator.moveTo(x, y);
	}

	/**
	 * Получить состояние перемещения
	 *
	 * @return идёт перемещение?
	 */
	public final boolean isAnimating() {
		return animator.isRunning();
	}

	protected final void fillBackground(final Graphics g, final int x, final int y, final int w, final int h) {
		super.fillBackground(g, x, y, w, h);
		g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(0x000000);
		// Black copy 1 px down and right, then white on top, giving a shadow.
		g.drawChar(letter, (getWidth2() - getFont().charWidth(letter)) / 2 + 1, (getHeight2() - getFont().getHeight()) / 2 + 1, Graphics.TOP | Graphics.LEFT);
		g.setColor(0xFFFFFF);
		g.drawChar(letter, (getWidth2() - getFont().charWidth(letter)) / 2, (getHeight2() - getFont().getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
	}

	public final void accept(final long timestamp, final Object parameter) {
		final int delta = (int) (timestamp - startTime);
		// Frames 0..4 over 250 ms; e.g. delta 130 gives frame 2, and past 249 ms the phase ends.
		final int elapsed = delta / 50;
		if (elapsed > 4) {
			if (running) {
				// Appearing ends on progress image 2; disappearing removes the tile from its
				// parent.
				image = GameImages.getProgressImage(2);
				repaint();
			} else {
				removeFromParent(null);
			}
			started = false;
			return;
		}
		// Appearing shows images 0 to 4; disappearing runs them from 4 down to 0.
		image = GameImages.getButtonImage(running ? elapsed : 4 - elapsed);
		repaint();
		EventScheduler.post(this, null);
	}

	public final void addListener(final Runnable listener) {
		animator.addFinishListener(listener);
	}
}
