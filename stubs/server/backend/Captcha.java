package backend;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import javax.imageio.ImageIO;

/**
 * A slider puzzle: a random background with a hole at (x, y), and a piece image as tall as the
 * background, transparent except for the cut-out piece at height y. The app slides the piece
 * sideways and sends the piece image's left offset (in dp); the answer is right when it is within
 * TOLERANCE of x. Sizes are image pixels, which match dp when the dialog shows the background at
 * WIDTH x HEIGHT dp and the piece image at (PIECE_W + 2) x HEIGHT dp.
 */
final class Captcha {
    static final int WIDTH = 300;
    static final int HEIGHT = 150;
    static final int SIDE = 44;       // square part of the piece
    static final int KNOB = 10;       // radius of the round knobs on the piece's top and right
    static final int PIECE_W = SIDE + KNOB;
    static final double TOLERANCE = 5;

    private static final SecureRandom RND = new SecureRandom();

    final int x;
    final int y;
    final byte[] background;
    final byte[] piece;

    Captcha() {
        x = PIECE_W + 10 + RND.nextInt(WIDTH - 2 * PIECE_W - 20);
        y = KNOB + 4 + RND.nextInt(HEIGHT - SIDE - KNOB - 8);
        BufferedImage img = scenery();
        Shape shape = pieceShape(x + 1, y); // 1 px inside the piece image, for the outline

        BufferedImage bg = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        smooth(g);
        g.drawImage(img, 0, 0, null);
        g.setColor(new Color(0, 0, 0, 140));
        g.fill(shape);
        g.setColor(new Color(255, 255, 255, 200));
        g.setStroke(new BasicStroke(1.5f));
        g.draw(shape);
        g.dispose();

        BufferedImage pc = new BufferedImage(PIECE_W + 2, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        g = pc.createGraphics();
        smooth(g);
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(0, 0, pc.getWidth(), pc.getHeight());
        g.setComposite(AlphaComposite.SrcOver);
        Shape moved = AffineTransform.getTranslateInstance(-x, 0).createTransformedShape(shape);
        g.setClip(moved);
        g.drawImage(img, -x, 0, null);
        g.setClip(null);
        g.setColor(new Color(255, 255, 255, 230));
        g.setStroke(new BasicStroke(1.5f));
        g.draw(moved);
        g.dispose();

        background = png(bg);
        piece = png(pc);
    }

    private static BufferedImage scenery() {
        BufferedImage img = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        smooth(g);
        g.setPaint(new GradientPaint(0, 0, randomColor(), WIDTH, HEIGHT, randomColor()));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for (int i = 0; i < 14; i++) {
            Color c = randomColor();
            g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 90 + RND.nextInt(120)));
            int w = 20 + RND.nextInt(90);
            int h = 20 + RND.nextInt(70);
            int px = RND.nextInt(WIDTH) - w / 2;
            int py = RND.nextInt(HEIGHT) - h / 2;
            if (RND.nextBoolean()) {
                g.fillOval(px, py, w, h);
            } else {
                g.fillRect(px, py, w, h);
            }
        }
        g.dispose();
        return img;
    }

    /** A square with a knob on top and one on the right, its square's left edge at x. */
    private static Shape pieceShape(int x, int y) {
        Area a = new Area(new Rectangle2D.Double(x, y, SIDE, SIDE));
        a.add(new Area(new Ellipse2D.Double(x + SIDE / 2.0 - KNOB, y - KNOB, 2 * KNOB, 2 * KNOB)));
        a.add(new Area(new Ellipse2D.Double(x + SIDE - KNOB, y + SIDE / 2.0 - KNOB, 2 * KNOB, 2 * KNOB)));
        return a;
    }

    private static Color randomColor() {
        return Color.getHSBColor(RND.nextFloat(), 0.35f + RND.nextFloat() * 0.5f, 0.5f + RND.nextFloat() * 0.5f);
    }

    private static void smooth(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
