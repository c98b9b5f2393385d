package unnamed;

import java.util.Vector;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.DiscoveryAgent;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.UUID;

/**
 * Runs device discovery on its own thread; stop cancels the inquiry and waits for that thread to
 * end.
 */
public final class BluetoothScanner {
	/**
	 * Уникальный идентификатор сервиса для обнаружения
	 */
	private static final UUID serviceUuid = new UUID("A826A0387DFD11E0A6BBF1CD4824019B", false);
	/**
	 * Служба поиска
	 */
	private DiscoveryAgent agent;
	/**
	 * Обработчик событий поиска
	 */
	private DeviceSearcher inquiryListener;
	/**
	 * Поток сканирования
	 */
	private Thread scanThread;
	/**
	 * Блокировка параллельных вызовов
	 */
	private final Object lock;
	/**
	 * Запрос на остановку
	 */
	private boolean cancelled;
	/**
	 * Найденные устройства
	 */
	private Vector devices = new Vector();
	/**
	 * Обработчики с доступными услугами
	 */
	private Vector listeners = new Vector();
	/**
	 * Обработчик событий поиска сервисов
	 */
	private StateListener deviceHandler;

	/**
	 * Конструктор
	 */
	public BluetoothScanner() {
		lock = new Object();
		inquiryListener = new DeviceSearcher(this);
		deviceHandler = new StateDispatcher(this);
	}

	/**
	 * Начать поиск
	 */
	public final void start() throws BluetoothStateException {
		/* getting Bluetooth service for device discovery */
		agent = LocalDevice.getLocalDevice().getDiscoveryAgent();
		// Flag and device list are reset before the thread starts, so it never sees the previous
		// scan's state.
		cancelled = false;
		devices.removeAllElements();
		scanThread = new Thread(new DeviceInquiry(this));
		scanThread.start();
	}

	/**
	 * Остановить поиск
	 */
	public final void stop() {
		// Repeated calls return at once; the flag is read outside the lock.
		if (cancelled) {
			return;
		}
		synchronized (lock) {
			/* устанавливаем запрос на отмену процесса обнаружения */
			agent.cancelInquiry(inquiryListener);
			// Set under the lock, and notify wakes the scan thread if it is waiting on that lock.
			cancelled = true;
			/* будим ожидающий поток */
			lock.notify();
		}
		// Blocks until the scan thread ends; start must have run first, and an interrupt ends the
		// wait without notice.
		try {
			/* ждём завершения потока поиска */
			scanThread.join();
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Добавить обработчик обнаруженных всех сервисов
	 *
	 * @param listener обработчик
	 */
	public final void addListener(final StateListener listener) {
		listeners.addElement(listener);
	}

	static Vector getListeners(BluetoothScanner scanner) {
		return scanner.listeners;
	}

	static boolean isCancelled(BluetoothScanner scanner) {
		return scanner.cancelled;
	}

	static Object getLock(BluetoothScanner scanner) {
		return scanner.lock;
	}

	static DeviceSearcher getInquiryListener(BluetoothScanner scanner) {
		return scanner.inquiryListener;
	}

	static DiscoveryAgent getAgent(BluetoothScanner scanner) {
		return scanner.agent;
	}

	static UUID getServiceUuid() {
		return serviceUuid;
	}

	static Vector getDevices(BluetoothScanner scanner) {
		return scanner.devices;
	}

	static StateListener getDeviceHandler(BluetoothScanner scanner) {
		return scanner.deviceHandler;
	}
}
