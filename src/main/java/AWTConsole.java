import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.OutputStream;
import java.io.PrintStream;

//
//	A window that shows everything printed on System.out and
//	System.err from its creation on. Closing it only hides it,
//	so that it can be shown again.

public class AWTConsole extends Frame {
	TextArea textArea = new TextArea();

	public AWTConsole() {
		super("Java console");
		add(textArea);
		setSize(500, 300);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Hiding instead of disposing keeps the window, its text and the redirected
				// streams, so the menu can show the same console again.
				setVisible(false);
			}
		});
		// Each stream still prints where it did before; the console only gets a copy, so it never
		// shows what was printed before this line.
		System.setOut(tee(System.out));
		System.setErr(tee(System.err));
		setVisible(true);
	}


	//	Prints on the given stream and on this console.

	private PrintStream tee(PrintStream stream) {
		return new PrintStream(new OutputStream() {
			public void write(int b) {
				write(new byte[] {(byte) b}, 0, 1);
			}

			public void write(byte[] b, int off, int len) {
				stream.write(b, off, len);
				textArea.append(new String(b, off, len));
			}
		}, true);
	}
}
