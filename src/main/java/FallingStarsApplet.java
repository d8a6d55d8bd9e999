import java.applet.Applet;

//
//	The applet that a browser loads: it starts the FallingStars
//	game, in its own window, when the browser starts the applet.

public class FallingStarsApplet extends Applet {

	public void start() {
		// Each call of start() by the browser creates a new FallingStars game.
		new FallingStars().start(this);
	}
}
