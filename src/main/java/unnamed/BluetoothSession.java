/*
 * Wraps one Bluetooth stream connection as a session whose messages start with a command byte,
 * sometimes followed by UTF strings or ints. The constructor starts a MessageReader thread that
 * hands each incoming byte to dispatchCommand. That method either answers at once or posts a task
 * to EventScheduler, so most handlers run on the scheduler thread and reach the registered
 * CommandHandlers through SessionEventBroadcaster. The send methods write to the same output
 * stream from the caller's thread. When the link drops, handleLinkLost closes the session; in
 * server mode it also restarts eventQueue, whose SessionAcceptHandler swaps in new streams and a
 * new reader thread through the static accessors.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;
import javax.bluetooth.UUID;
import javax.microedition.io.StreamConnection;

import zenrotro.StoredEntry;

/**
 * Обёртка над установленным соединением. Инкапсулирует сетевую логику.
 * 
 * @see BluetoothServer
 */
public final class BluetoothSession {

    /**
     * The service that startServiceSearch looks for; the false argument selects the 128-bit UUID
     * form.
     */
    private static final UUID serviceUuid = new UUID("A826A0387DFD11E0A6BBF1CD4824019B", false);
    /**
     * Sent in reply to the peer's byte 10. Null means not yet known, which makes requestStartWord
     * ask the peer instead.
     */
    private String address;
    private String deviceName;
    /**
     * These three fields are replaced by SessionAcceptHandler when a reconnection is accepted.
     */
    private StreamConnection connection;
    private DataInputStream input;
    private DataOutputStream output;
    private Thread readerThread;
    /**
     * handleLinkLost uses this to decide whether to listen for a reconnection.
     */
    private boolean isServer;
    private ServiceListModel listModel = null;
    /**
     * Guards the wait for the byte 11 reply and the swap of streams and reader thread on
     * reconnection.
     */
    private final Object lock = new Object();
    /**
     * Accepts reconnections: started by handleLinkLost, stopped by cancelReconnectWait.
     */
    private BluetoothServer eventQueue = new BluetoothServer();
    /**
     * True while close() runs, so the reader thread's IOException from the closed streams is not
     * reported as a lost connection.
     */
    private boolean closing = false;
    /**
     * CommandHandlers reached through sessionBroadcaster, in the order they were added.
     */
    private Vector callbacks = new Vector();
    private CommandHandler sessionBroadcaster = new SessionEventBroadcaster(this);
    private Vector confirmListeners = new Vector();
    private ConnectionListener confirmBroadcaster = new ConnectionBroadcaster(this);

    /**
     * Создаёт сессию работы с установленным BT соединением.
     * @param handle Дескриптор соединения
     * @param isServer Режим сервера
     * @param info Запись, по которой создаётся модель списка
     * @param current Фильтр, которому добавляется отправитель сообщений сессии
     * @param address Значение, сообщаемое удалённому устройству по его запросу
     */
    public BluetoothSession(ConnectionHandle handle, boolean isServer, StoredEntry info, ConfirmFilter current, String address) {
        super();

        this.isServer = isServer;
        this.address = address;
        this.connection = handle.getConnection();
        this.input = handle.getInput();
        this.output = handle.getOutput();
        this.deviceName = handle.getAddress();
        current.addListener(new NetworkSender(this));
        this.listModel = new ServiceListModel(info);
        // The accept handler is registered before any link loss, so a restarted server can hand
        // new streams to this session.
        eventQueue.addListener(new SessionAcceptHandler(this));
        // The reader starts last, after every field it uses is set.
        readerThread = new Thread(new MessageReader(this));
        readerThread.start();
    }

    /**
     * Возвращает {@code address}. Если значение ещё не известно, отправляет
     * удалённому устройству команду {@code 10} и ждёт ответа {@code 11}.
     * 
     * @return Значение {@code address}
     * @throws IOException
     */
    public final String requestStartWord() throws IOException {
        // The lock is held from the write through to wait(), and wait() releases it, so the
        // reader's notify for byte 11 cannot come before this thread waits. The wait has no
        // timeout; after an interrupt the current address is returned, which may still be null.
        if (address == null) {
            try {
                synchronized (lock) {
                    output.writeByte(10);
                    output.flush();
                    lock.wait();
                }
            } catch (InterruptedException ex) {
                // ignore
            }
        }
        return address;
    }

    /**
     * Возвращает модель списка сессии
     */
    public final ServiceListModel getModel() {
        return this.listModel;
    }

    /**
     * Отправляет удалённому устройству текст в UTF кодировке.
     * @param text Отправляемый текст
     */
    public final synchronized void sendMessage(String text) {
        // This method is synchronized on this, like dispatchCommand, so a message cannot
        // interleave with the reply written for a byte 10 request. The peer's reader passes the
        // text to onMessage.
        try {
            output.writeByte(5);
            output.writeUTF(text);
            output.flush();
        } catch (IOException ex) {
            // ignore
        }
    }

    public final void addCallback(CommandHandler callback) {
        callbacks.addElement(callback);
    }

    public final void addConfirmListener(ConnectionListener listener) {
        confirmListeners.addElement(listener);
    }

    public final void removeConfirmListener(ConnectionListener listener) {
        confirmListeners.removeElement(listener);
    }

    /**
     * Отправляет удалённому устройству команду отключения и закрывает сессию
     * 
     * @see BluetoothSession#close()
     */
    public final void disconnect() {
        // Byte 12 makes the peer post DisconnectTask, which tells its callbacks the opponent left
        // and then closes its side.
        try {
            output.writeByte(12);
            output.flush();
        } catch (IOException ex) {
            // ignore
        }
        close();
    }

    /**
     * Закрывает потоки и соединение и ждёт завершения потока чтения
     * 
     * @see BluetoothSession#disconnect()
     */
    public final void close() {
        // Set first so that the reader thread, failing on the streams closed below, returns
        // quietly instead of posting ConnectionLostTask.
        closing = true;
        try {
            // Byte 14 ends the peer's reader loop without an error. Each step has its own try, so
            // one failure does not skip the rest.
            output.writeByte(14);
        } catch (Exception e) {
        }
        try {
            input.close();
        } catch (Exception e) {
        }
        try {
            output.close();
        } catch (Exception e) {
        }
        try {
            connection.close();
        } catch (Exception e) {
        }
        try {
            // closing is cleared only after the reader has exited, so the reader still sees true
            // when it fails.
            readerThread.join();
        } catch (InterruptedException ex) {
            // ignore
        }
        closing = false;
    }

    /**
     * Запускает поиск сервиса {@code serviceUuid} на устройстве {@code deviceName}.
     * При ошибке Bluetooth оповещает обработчиков об отключении.
     */
    public final void startServiceSearch() {
        RemoteAddressDevice device = new RemoteAddressDevice(this, deviceName);
        try {
            // A null attribute set asks for the default attributes only; the search results go to
            // ReconnectListener.
            LocalDevice.getLocalDevice().getDiscoveryAgent().searchServices(null, new UUID[]{serviceUuid}, device, new ReconnectListener(this));
        } catch (BluetoothStateException ex) {
            // If the local stack cannot start a search, the handlers are told the connection is
            // lost.
            sessionBroadcaster.onConnectionLost();
        }
    }

    /**
     * Если поток чтения уже завершён, вызывает {@link BluetoothServer#stopServer()}
     */
    public final void cancelReconnectWait() {
        // Holding the lock keeps this check from interleaving with SessionAcceptHandler's swap.
        // The server is stopped only while no reader thread is running.
        synchronized (lock) {
            if (!readerThread.isAlive()) {
                eventQueue.stopServer();
            }
        }
    }

    /**
     * Отправляет удалённому устройству строку командой {@code 15}
     * @param word Отправляемая строка
     * @return {@code true} если строка была успешно передана по сетевому каналу
     */
    public final boolean sendConfirmRequest(String word) {
        // The peer posts RemoveDeviceTask, which passes the string to its callbacks'
        // onConfirmRequest. A return of false means the write or flush failed.
        try {
            output.writeByte(15);
            output.writeUTF(word);
            output.flush();
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * Отправляет удалённому устройству команду {@code 18}
     */
    public final void sendConfirmCancel() {
        // The peer posts ShowTask for this byte.
        try {
            output.writeByte(18);
            output.flush();
        } catch (IOException ex) {
            // ignore
        }
    }

    /**
     * Отправляет удалённому устройству команду {@code 16}
     */
    public final void sendWordAccepted() {
        // The peer posts ResumeTask for this byte.
        try {
            output.writeByte(16);
            output.flush();
        } catch (IOException ex) {
            // ignore
        }
    }

    /**
     * Отправляет удалённому устройству команду {@code 17}
     */
    public final void sendWordDeclined() {
        // The peer posts PauseTask for this byte.
        try {
            output.writeByte(17);
            output.flush();
        } catch (IOException ex) {
            // ignore
        }
    }

    /**
     * This runs on the reader thread through dispatchCommand. close() is posted to the scheduler
     * rather than called here, because close() joins the reader thread and a thread joining itself
     * never returns.
     */
    private void handleIoError() {
        sessionBroadcaster.onIoError();
        EventScheduler.post(new CloseTask(this), null);
    }

    // Разбор команды, пришедшей от удалённого устройства
    private synchronized void dispatchCommand(byte b) {
        // Runs on the reader thread, synchronized on this like sendMessage. Each payload is read
        // from input here, before the next command byte. Any byte not listed is skipped without
        // further reading.
        try {
            switch (b) {
                case 10:
                    output.writeByte(11);
                    output.writeUTF(address);
                    output.flush();
                    break;
                // Wakes the requestStartWord caller that is waiting on lock.
                case 11:
                    synchronized (lock) {
                        address = input.readUTF();
                        lock.notify();
                    }
                    break;
                case 5:
                    // Unlike the other commands, this one reaches the handlers on the reader
                    // thread, not the scheduler.
                    sessionBroadcaster.onMessage(input.readUTF());
                    break;
                // The payload is a device string, then a count and that many x, y int pairs, the
                // layout writeCells produces. For example, count 2 followed by 1, 2, 3, 4 gives
                // the points (1, 2) and (3, 4).
                case 2:
                    String remoteDevice = input.readUTF();
                    int count = input.readInt();
                    // A negative count is handled like a broken stream: the IOException leads to
                    // handleIoError.
                    if (count < 0) {
                        throw new IOException("Invalid services count: " + count);
                    }
                    Vector received = new Vector();
                    for (int i = 0; i < count; i++) {
                        int begin = input.readInt();
                        int end = input.readInt();
                        received.addElement(new Point(begin, end));
                    }
                    Point[] services = new Point[received.size()];
                    received.copyInto(services);
                    EventScheduler.post(new WordReceivedTask(this), new MenuEntry(remoteDevice, services));
                    break;
                case 15:
                    EventScheduler.post(new RemoveDeviceTask(this), input.readUTF());
                    break;
                case 4:
                    EventScheduler.post(new PassTask(this), null);
                    break;
                case 17:
                    EventScheduler.post(new PauseTask(this), null);
                    break;
                case 16:
                    EventScheduler.post(new ResumeTask(this), null);
                    break;
                case 3:
                    EventScheduler.post(new SurrenderTask(this), null);
                    break;
                case 18:
                    EventScheduler.post(new ShowTask(this), null);
                    break;
                case 12:
                    EventScheduler.post(new DisconnectTask(this), null);
                    break;
            }
        } catch (IOException ex) {
            handleIoError();
        }
    }

    /**
     * These static accessors let the package's helper classes read and replace private state;
     * SessionAcceptHandler uses the setters below.
     */
    static Vector getCallbacks(BluetoothSession self) {
        return self.callbacks;
    }

    static Vector getConfirmListeners(BluetoothSession self) {
        return self.confirmListeners;
    }

    static Object getLock(BluetoothSession self) {
        return self.lock;
    }

    static StreamConnection setConnection(BluetoothSession self, StreamConnection value) {
        return self.connection = value;
    }

    static DataInputStream setInput(BluetoothSession self, DataInputStream value) {
        return self.input = value;
    }

    static DataOutputStream setOutput(BluetoothSession self, DataOutputStream value) {
        return self.output = value;
    }

    static Thread setReaderThread(BluetoothSession self, Thread value) {
        return self.readerThread = value;
    }

    static Thread getReaderThread(BluetoothSession self) {
        return self.readerThread;
    }

    static CommandHandler getSessionBroadcaster(BluetoothSession self) {
        return self.sessionBroadcaster;
    }

    static DataInputStream getInput(BluetoothSession self) {
        return self.input;
    }

    /**
     * Entry point used by MessageReader for each command byte.
     */
    static void handleCommand(BluetoothSession self, byte b) {
        self.dispatchCommand(b);
    }

    static boolean isClosing(BluetoothSession self) {
        return self.closing;
    }

    /**
     * A client just reports the loss. A server first listens again; if that fails with a Bluetooth
     * or I/O error, the handlers get onIoError instead of onConnectionLost.
     */
    static void handleLinkLost(BluetoothSession self) {
        self.close();
        if (self.isServer) {
            boolean error = false;
            try {
                self.eventQueue.startServer();
            } catch (BluetoothStateException ex) {
                error = true;
            } catch (IOException ex) {
                error = true;
            }
            if (error) {
                self.sessionBroadcaster.onIoError();
                return;
            }
        }
        self.sessionBroadcaster.onConnectionLost();
    }

    static ServiceListModel getListModel(BluetoothSession self) {
        return self.listModel;
    }

    static ConnectionListener getConfirmBroadcaster(BluetoothSession self) {
        return self.confirmBroadcaster;
    }

    static StreamConnection getConnection(BluetoothSession self) {
        return self.connection;
    }

    static DataOutputStream getOutput(BluetoothSession self) {
        return self.output;
    }

    /**
     * Writes the count, then x and y for each cell: the cells (1, 2) and (3, 4) become the ints 2,
     * 1, 2, 3, 4, which is 20 bytes.
     */
    static void writeCells(DataOutputStream out, Point[] cells) throws IOException {
        out.writeInt(cells.length);
        for (int i = 0; i < cells.length; i++) {
            out.writeInt(cells[i].x);
            out.writeInt(cells[i].y);
        }
    }

    static void handleIoError(BluetoothSession self) {
        self.handleIoError();
    }
}
