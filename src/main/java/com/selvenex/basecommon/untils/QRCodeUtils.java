/*
 * Draws QR codes with ZXing's QRCodeWriter into an ARGB_8888 bitmap of the requested size, with an
 * optional logo in the centre. The logo is first shrunk to fit one fifth of each side, then each
 * pixel inside its box takes the logo's colour unless that logo pixel is 0, in which case the QR
 * module shows through. Empty content or a WriterException gives null.
 */
package com.selvenex.basecommon.untils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtils {
    /**
     * 生成带有logo图案的二维码图片
     */
    public static Bitmap createQRImage(String content, int qrWidth, int qrHeight, Bitmap logo) {
        // Empty or null content returns null before any work.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // 如果有logo图片，重新分配图片的宽高
            logo = getScaleLogo(logo, qrWidth, qrHeight);

            //logo例外 的左边距  （左+logo宽=右）
            int offsetX = qrWidth / 2;
            //logo例外 的上边距 （上+logo高=）
            int offsetY = qrHeight / 2;
            //logo宽，高
            int logoW = 0, logoH = 0;
            // With no logo, logoW and logoH stay 0, so the logo box test below never matches.
            if (logo != null) {
                logoW = logo.getWidth();
                logoH = logo.getHeight();
                // Centres the logo: a 500x500 code with a 100x50 logo gives offsets 200 and 225.
                offsetX = (qrWidth - logoW) / 2;
                offsetY = (qrHeight - logoH) / 2;
            }

            // Level H is the highest error correction, giving the most redundancy for modules
            // hidden under the logo.
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // 编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //指定纠错等级
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 二维码的外边框的粗细
            hints.put(EncodeHintType.MARGIN, 0);
            // 生成二维码的矩阵数据
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);

            // Row-major pixel buffer, indexed as y * qrWidth + x.
            int[] pixels = new int[qrWidth * qrHeight];
            //遍历二维码的宽高像素对其赋予颜色
            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    //处在logo的边界框时
                    if (x >= offsetX && x < offsetX + logoW && y >= offsetY && y < offsetY + logoH ) {
                        // Only a value of exactly 0, fully transparent black, lets the QR colour
                        // through; partly transparent logo pixels are copied as they are.
                        int pixelLogo = logo.getPixel(x - offsetX, y - offsetY);
                        //logo图的饱和透明点（像素值0）交给二维码区域着色
                        if (pixelLogo == 0) {
                            //选择性为其着黑色
                            if (matrix.get(x, y)) {
                                pixels[y * qrWidth + x] = 0xff000000;
                            } else {
                                //选择性为其着白色
                                pixels[y * qrWidth + x] = 0xffffffff;
                            }
                        } else {
                            //否则为其着色logo颜色
                            pixels[y * qrWidth + x] = pixelLogo;
                        }
                    } else {
                        //处在非logo区域时，选其着黑色
                        if (matrix.get(x, y)) {
                            pixels[y * qrWidth + x] = 0xff000000;
                        } else {
                            //选择性着白色
                            pixels[y * qrWidth + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            // Stride qrWidth matches the row-major layout of the buffer.
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 缩放logo
     */
    private static Bitmap getScaleLogo(Bitmap logo, int qrWidth, int qrHeight) {
        if (logo == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // For a 500x500 code and a 200x100 logo the two ratios are 0.5 and 1.0; the smaller, 0.5,
        // keeps the aspect and gives a 100x50 logo.
        float scaleFactor = Math.min(qrWidth * 1.0f / 5 / logo.getWidth(), qrHeight * 1.0f / 5 / logo.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        // Filtering smooths the scaled logo.
        return Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
    }
}
