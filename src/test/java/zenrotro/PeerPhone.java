package zenrotro;

import static zenrotro.Phone.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import unnamed.ListView;

/**
 * The second phone of the Bluetooth test, in a JVM of its own: it starts the MIDlet and carries
 * out the commands read from its input, one a line, answering each with a line "&gt;&gt; " and the
 * result.
 */
public final class PeerPhone {

    public static void main(String[] args) throws Exception {
        start();
        System.out.println(">> ready");
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            final String command = line.substring(0, line.indexOf(' ') == -1 ? line.length() : line.indexOf(' '));
            final String argument = line.substring(command.length()).trim();
            String answer = "ok";
            try {
                if (command.equals("press")) press(argument);
                else if (command.equals("type")) type(argument);
                else if (command.equals("text")) waitForText(argument);
                else if (command.equals("pick")) pickListed(argument);
                else if (command.equals("menu")) openGameMenuAndPress(argument);
                else if (command.equals("chat")) toggleChat();
                else if (command.equals("board")) answer = row(0) + "/" + row(1) + "/" + row(2) + "/" + row(3) + "/" + row(4);
                else if (command.equals("unknown")) playUnknownWord();
                else answer = "unknown command " + line;
            } catch (Throwable failure) {
                answer = "failed: " + failure.getMessage();
            }
            System.out.println(">> " + answer);
        }
        System.exit(0);
    }

    private static void pickListed(final String item) {
        waitFor("the row " + item, new Condition() {
            public boolean holds() {
                return texts().indexOf(item + "|") != -1;
            }
        });
        pickRow((ListView) find(ListView.class), item);
    }
}
