/*
 * Stamps red bold text onto an image read from one stream and writes the result to another. Both
 * streams stay open for the caller to close.
 */
package com.ruoyi.device.hiksdk.util.imageUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * 图片加文字水印
 */
public class waterMarkUtil {
    /**
     * 读入图片，有文字时画上文字（给了角度时按角度旋转），再按format写出
     *
     * @param text   水印文字
     * @param in     图片输入流
     * @param out    图片输出流
     * @param degree 水印旋转角度，可为null
     * @param format 输出格式，如jpeg
     */
    public static void markImageByIO(String text, InputStream in, OutputStream out, Integer degree, String format) throws IOException {
        BufferedImage src = ImageIO.read(in);
        // ImageIO.read returns null, rather than throwing, when no installed reader recognises the
        // data.
        if (src == null) {
            throw new IOException("无法识别的图片");
        }
        // Redrawing into an RGB copy drops any alpha channel, so transparent pixels end up over
        // black.
        BufferedImage image = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(src, 0, 0, null);
        if (text != null && !text.isEmpty()) {
            if (degree != null) {
                g.rotate(Math.toRadians(degree), image.getWidth() / 2.0, image.getHeight() / 2.0);
            }
            g.setColor(Color.RED);
            // The font size is a twentieth of the height, but at least 12: 1080 px gives 54, and
            // 200 px gives 10, which is raised to 12.
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, image.getHeight() / 20)));
            // The baseline starts a twentieth of the width in and a tenth of the height down, for
            // example (96, 108) on 1920×1080. These are rotated coordinates when a degree is
            // given.
            g.drawString(text, image.getWidth() / 20, image.getHeight() / 10);
        }
        g.dispose();
        ImageIO.write(image, format, out);
    }
}
