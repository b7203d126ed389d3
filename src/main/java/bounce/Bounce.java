package bounce;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

/**
 * A bean that bounces a ball inside its own bounds.  start sets the ball
 * moving in a thread of its own, stop halts it where it is.
 */
public class Bounce extends Canvas implements Runnable {

    private Color ballColor = Color.red;
    private int ballWidth = 50;
    private int x, y;
    private int dx = 4, dy = 3;
    /**
     * Transient, so a restored bean has no runner and start can launch a fresh thread.
     */
    private transient Thread runner;

    public void setBounceBallColor(Color c) {
        ballColor = c;
        repaint();
    }

    public void setBallWidth(int w) {
        ballWidth = w;
        repaint();
    }

    public void paint(Graphics g) {
        g.setColor(ballColor);
        g.fillOval(x, y, ballWidth, ballWidth);
        g.setColor(getForeground());
        g.drawOval(x, y, ballWidth - 1, ballWidth - 1);
    }

    public synchronized void start(ActionEvent e) {
        if (runner == null) {
            runner = new Thread(this);
            runner.start();
        }
    }

    /**
     * Only clears runner; run checks it under the same lock, so no step begins after this returns.
     */
    public synchronized void stop(ActionEvent e) {
        runner = null;
    }

    public void run() {
        try {
            while (true) {
                synchronized (this) {
                    // A thread replaced by stop and then start also ends here, so only one thread
                    // moves the ball.
                    if (runner != Thread.currentThread()) {
                        return;
                    }
                    step();
                }
                repaint();
                Thread.sleep(30);
            }
        } catch (InterruptedException ex) {
        }
    }

    // Moves the ball one step, turning it at each edge so that it stays inside.
    void step() {
        Dimension d = getSize();
        x += dx;
        y += dy;
        if (x < 0 || x + ballWidth > d.width) {
            dx = -dx;
            // E.g. width 120, ball 40, x 78, dx 4: x reaches 82 and overshoots to 122, so x
            // becomes 80 and dx -4.
            x = x < 0 ? 0 : d.width - ballWidth;
        }
        if (y < 0 || y + ballWidth > d.height) {
            dy = -dy;
            y = y < 0 ? 0 : d.height - ballWidth;
        }
    }
}
