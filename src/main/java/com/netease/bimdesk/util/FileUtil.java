package com.netease.bimdesk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StatFs;
import android.support.annotation.AnyRes;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.ui.BimApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

public class FileUtil {

    /**
     * Function :检查装置上是否有足够的空间
     *
     * @param space 需要的空间
     * @param path  所在路径
     * @return true：空间足够
     */
    public static Boolean hasEnoughSpace(long space, File path) {
        // Free space is available blocks times block size. Both are cast to long before
        // multiplying: 4096-byte blocks × 1,000,000 blocks = 4,096,000,000, which is above
        // Integer.MAX_VALUE.
        StatFs stat = new StatFs(path.getPath());
        long leftSpace = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        if (space <= leftSpace) {
            return true;
        }
        return false;
    }

    public static String getFileExtension(String name) {
        // split takes a regex, so the dot is escaped. "plan.v2.ifc" gives "ifc". "README" gives a
        // single segment and null. "file." also gives null, because split drops trailing empty
        // strings. Case is kept, so "A.PDF" gives "PDF".
        String[] segments = name.split("\\.");
        String ext = null;
        if (segments != null && segments.length >= 2) {
            ext = segments[segments.length - 1];
        }
        return ext;
    }

    public static Uri getFileIconUri(boolean isBig, ResourcesDTO model) {
        // A null model yields a null Uri, not a default icon.
        if (model == null) return null;
        
        String extension = getFileExtension(model.getResName());
        return resolveIconUri(isBig, model.isFolder(), model.getPreviewType(), model.getPreviewStatus(), model.getAntispamStatus(), extension);
    }

    /**
     * 根据不同的预览状态和扩展名显示文档图标
     *
     * @param isBig            是否大图标
     * @param isFolder         是否文件夹
     * @param previewType      预览类型
     * @param previewStatus    预览状态
     * @param auditStatus      审核状态
     * @param fileExtensionStr 扩展名
     * @return 图标的资源Uri
     */
    @Deprecated
    public static Uri resolveIconUri(boolean isBig, Boolean isFolder, int previewType, int previewStatus, int auditStatus, String fileExtensionStr) {
        // The checks run in priority order: folder, then audit status 2, then preview status 4,
        // then preview type 2, and only then the extension. So a .pdf with audit status 2 gets the
        // garbage icon. isFolder is unboxed here, so it must not be null.
        if (isFolder) {
            return getResourceUri(R.drawable.upload_folder);
        }
        if (auditStatus == 2) {
            return getResourceUri(isBig ? R.drawable.icon_big_garbage : R.drawable.icon_garbage);
        }
        if (previewStatus == 4) {
            return getResourceUri(isBig ? R.drawable.icon_big_convert_failed_ifc : R.drawable.icon_convert_failed_ifc);
        }
        if (previewType == 2) {
            return getResourceUri(isBig ? R.drawable.icon_big_picture : R.drawable.icon_picture);
        }
        if (StringUtils.isEmpty(fileExtensionStr)) {
            return getResourceUri(isBig ? R.drawable.icon_big_unknow_file : R.drawable.icon_unknow_file);
        }
        // Matching is exact and case-sensitive against these lowercase names. "PDF", "pla" and any
        // unlisted extension fall to the unknown-file icon.
        switch (fileExtensionStr) {
            case "ifc":
                return getResourceUri(isBig ? R.drawable.icon_big_ifc : R.drawable.icon_ifc);

            case "dwf":
                return getResourceUri(isBig ? R.drawable.icon_big_dwf : R.drawable.icon_dwf);

            case "dwg":
                return getResourceUri(isBig ? R.drawable.icon_big_dwg : R.drawable.icon_dwg);

            case "xls":
            case "xlsx":
                return getResourceUri(isBig ? R.drawable.icon_big_excel : R.drawable.icon_excel);

            case "pdf":
                return getResourceUri(isBig ? R.drawable.icon_big_pdf : R.drawable.icon_pdf);

            case "ppt":
            case "pptx":
                return getResourceUri(isBig ? R.drawable.icon_big_ppt : R.drawable.icon_ppt);

            case "rvt":
                return getResourceUri(isBig ? R.drawable.icon_big_rvt : R.drawable.icon_rvt);

            case "skp":
                return getResourceUri(isBig ? R.drawable.icon_big_skp : R.drawable.icon_skp);

            case "txt":
                return getResourceUri(isBig ? R.drawable.icon_big_txt : R.drawable.icon_txt);

            case "doc":
            case "docx":
                return getResourceUri(isBig ? R.drawable.icon_big_word : R.drawable.icon_word);

            case "zip":
            case "rar":
                return getResourceUri(isBig ? R.drawable.icon_big_zip_rar : R.drawable.icon_zip_rar);

            case "jpg":
            case "bmp":
            case "png":
            case "gif":
            case "svg":
            case "raw":
            case "tif":
                return getResourceUri(isBig ? R.drawable.icon_big_picture : R.drawable.icon_picture);

            case "pla":
            default:
                return getResourceUri(isBig ? R.drawable.icon_big_unknow_file : R.drawable.icon_unknow_file);
        }
    }

    public static Uri getShareIconUri(int previewType, int previewStatus, int auditStatus, String fileExtensionStr) {
        // Uses the same priority order and extension table as resolveIconUri, but has no folder
        // case and no size choice, and draws from the share icon set.
        if (auditStatus == 2) {
            return getResourceUri(R.drawable.icon_share_garbage);
        }
        if (previewStatus == 4) {
            return getResourceUri(R.drawable.icon_share_convert_failed);
        }
        if (previewType == 2) {
            return getResourceUri(R.drawable.icon_share_picture);
        }
        if (StringUtils.isEmpty(fileExtensionStr)) {
            return getResourceUri(R.drawable.icon_share_unknow_file);
        }
        switch (fileExtensionStr) {
            case "ifc":
                return getResourceUri(R.drawable.icon_share_ifc);

            case "dwf":
                return getResourceUri(R.drawable.icon_share_dwf);

            case "dwg":
                return getResourceUri(R.drawable.icon_share_dwg);

            case "xls":
            case "xlsx":
                return getResourceUri(R.drawable.icon_share_excel);

            case "pdf":
                return getResourceUri(R.drawable.icon_share_pdf);

            case "ppt":
            case "pptx":
                return getResourceUri(R.drawable.icon_share_ppt);

            case "rvt":
                return getResourceUri(R.drawable.icon_share_rvt);

            case "skp":
                return getResourceUri(R.drawable.icon_share_skp);

            case "txt":
                return getResourceUri(R.drawable.icon_share_txt);

            case "doc":
            case "docx":
                return getResourceUri(R.drawable.icon_share_word);

            case "zip":
            case "rar":
                return getResourceUri(R.drawable.icon_share_zip_rar);

            case "jpg":
            case "bmp":
            case "png":
            case "gif":
            case "svg":
            case "raw":
            case "tif":
                return getResourceUri(R.drawable.icon_share_picture);

            case "pla":
            default:
                return getResourceUri(R.drawable.icon_share_unknow_file);
        }
    }

    public static Uri getResourceUri(@AnyRes int id) {
        // Needs the application instance to exist already. The URI is built from the resource's
        // package, type and entry names, for example type drawable and entry icon_pdf. An id that
        // is not a resource makes these lookups throw Resources.NotFoundException.
        Resources resources = BimApplication.getInstance().getResources();
        return Uri.parse("android.resource://" + resources.getResourcePackageName(id)
                + '/' + resources.getResourceTypeName(id)
                + '/' + resources.getResourceEntryName(id));
    }

    public static String formatFileSize(double byteSize){
        //显示大小为 889KB 或者 1.6MB
        double kbsize = byteSize / 1024;//获取到的kbsize = 1.20254 或者 523.3216 或者 1.6 等
        // Anything under 1 KB, including 0 bytes, is shown as "1KB".
        if (kbsize < 1) {
            return "1KB";
        }else if (kbsize < 1000) {
            // Going through String.valueOf gives BigDecimal the short decimal form of the double
            // rather than its full binary expansion. For example, 511.5 KB rounds half-up to
            // "512KB".
            BigDecimal kb = new BigDecimal(String.valueOf(kbsize)).setScale(0, BigDecimal.ROUND_HALF_UP);
            return kb.toString() + "KB";
        }else if (kbsize < (1049)) {
            return "1MB";
        } else {
            // 将其转换成以兆为单位
            BigDecimal kb = new BigDecimal(String.valueOf(kbsize));
            // Keeps one decimal place, half-up, including a trailing zero. 1,232,000 bytes =
            // 1203.125 KB → 1.17 MB → "1.2MB"; 2,097,152 bytes = 2048 KB → "2.0MB".
            kb = kb.divide(new BigDecimal("1024"), 1, BigDecimal.ROUND_HALF_UP);
            return kb.toString() + "MB";
        }
    }

    public static String[] splitFileSize(double byteSize){
        //拆分为数值和单位，如 889 KB 或者 1.6 MB
        double kbsize = byteSize / 1024;//获取到的kbsize = 1.20254 或者 523.3216 或者 1.6 等
        // Uses the same thresholds and rounding as formatFileSize, but index 0 holds the number
        // and index 1 the unit. For example, 5,242,880 bytes gives {"5.0", "MB"}.
        String[] sizeUnit = new String[2];
        if (kbsize < 1) {
            sizeUnit[0] = "1";
            sizeUnit[1] = "KB";
        }else if (kbsize < 1000) {
            BigDecimal kb = new BigDecimal(String.valueOf(kbsize)).setScale(0, BigDecimal.ROUND_HALF_UP);
            sizeUnit[0] = kb.toString();
            sizeUnit[1] = "KB";
        }else if (kbsize < (1049)) {
            sizeUnit[0] = "1";
            sizeUnit[1] = "MB";
        } else {
            // 将其转换成以兆为单位
            BigDecimal kb = new BigDecimal(String.valueOf(kbsize));
            kb = kb.divide(new BigDecimal("1024"), 1, BigDecimal.ROUND_HALF_UP);
            sizeUnit[0] = kb.toString();
            sizeUnit[1] = "MB";
        }
        return sizeUnit;
    }

    /**
     * 将二进制数据写入文件
     *
     * @param bytes 文件的二进制
     * @param file  用来写入二进制流
     */
    public static void writeBytes(File file, byte[] bytes, boolean isAppend) throws Exception {
        // A null file or a null array is ignored without any signal. Other failures come back as
        // the RuntimeException from writeStreamToFile.
        if (file == null) {
            return;
        }
        if (bytes == null) {
            return;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        writeStreamToFile(file, byteArrayInputStream, isAppend);
    }

    public static boolean writeString(String filePath, String content, boolean isAppend) {
        // Null or empty content returns false without creating or truncating the file.
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        FileWriter writer = null;
        try {
            // The result is ignored; a missing parent makes the FileWriter constructor throw,
            // which becomes a RuntimeException. FileWriter encodes with the platform default
            // charset.
            createParentDirs(filePath);
            writer = new FileWriter(filePath, isAppend);
            writer.write(content);
            // The finally block still runs after this return, and a failing close replaces the
            // true result with a RuntimeException.
            return true;
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
        }
    }

    public static void resetFile(String filePath) throws IOException {
        createParentDirs(filePath);
        // Opening in non-append mode truncates an existing file to zero length or creates an empty
        // one. Closing at once writes nothing.
        new FileWriter(filePath, false).close();
    }

    public static boolean writeStream(String filePath, InputStream fileStream) {
        return writeStreamToPath(filePath, fileStream, false);
    }

    public static boolean writeStreamToPath(String filePath, InputStream fileStream, boolean isAppend) {
        File file = null;
        // A null path leaves file null, and writeStreamToFile calls getAbsolutePath on it first,
        // so callers must pass a path.
        if (filePath != null) {
            file = new File(filePath);
        }
        return writeStreamToFile(file, fileStream, isAppend);
    }

    /**
     * 创建一个给定的元文件，将数据流写入文件并关闭输入输出流
     *
     * @param file  被写入的文件
     * @param fileStream 文件流
     */
    public static boolean writeStreamToFile(File file, InputStream fileStream, boolean isAppend) {
        OutputStream out = null;
        try {
            try {
                // Parent directories are made first. Their result is ignored, so a failure shows
                // up as the FileNotFoundException from opening the output.
                createParentDirs(file.getAbsolutePath());
                out = new FileOutputStream(file,isAppend);
                byte[] buff = new byte[1024];
                int len = 0;
                // Copies in 1 KB chunks until read returns -1, so the input is read to its end.
                while ((len = fileStream.read(buff)) != -1) {
                    out.write(buff, 0, len);
                }
                out.flush();
                return true;
            } catch (FileNotFoundException e) {
                throw new RuntimeException("FileNotFoundException occurred. ", e);
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            } finally {
                // Both streams are closed only if the output was opened. If opening failed, the
                // caller's input stays open, which is why copyFile closes it itself. Any exception
                // from close is turned into a RuntimeException by the outer catch.
                if (out != null) {
                    out.close();
                    fileStream.close();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        }
    }

    public static boolean copyFile(String sourceFilePath, String destFilePath) {
        FileInputStream inputStream = null;
        try {
            // The source is opened first, so a missing source fails before the destination is
            // created or truncated.
            inputStream = new FileInputStream(sourceFilePath);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        }
        try {
            return writeStream(destFilePath, inputStream);
        } catch (RuntimeException e) {
            closeQuietly(inputStream);
            throw e;
        }
    }

    /**
     * 根据传入的路径，获取上级目录路径
     * 如果传入的为文件路径，则返回该文件上一路径
     * 如果传入的为目录路径，则返回该目录上一路径
     */
    public static String getParentPath(String path) {
        if (StringUtils.isEmpty(path)) {
            return path;
        }

        // Cuts at the last separator. "/data/a/b.txt" gives "/data/a". "b.txt" has no separator
        // and gives "". "/b.txt" has it at index 0 and also gives "". "/data/a/" gives "/data/a".
        int i = path.lastIndexOf(File.separator);
        if (i == -1) {
            return "";
        }
        return path.substring(0, i);
    }

    /**
     * 如果文件上级路径不存在，则创建目录
     *
     * @return 上级目录是否存在
     */
    public static boolean createParentDirs(String filePath) {

        String parentPath = getParentPath(filePath);
        // An empty parent, from a bare name or a file directly under the root, returns false
        // without touching the file system.
        if (StringUtils.isEmpty(parentPath)) {
            return false;
        }
        boolean success = false;

        File parentFile = new File(parentPath);
        if (parentFile.exists() && parentFile.isDirectory()) {
            success = true;
        } else {
            // mkdirs makes every missing level. It returns false if creation fails, for example
            // when a regular file already sits at the parent path.
            if (parentFile.mkdirs()) {
                success = true;
            }
        }
        return success;
    }

    /**
     * 判断该路径下是否为文件
     */
    public static boolean isFile(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return false;
        }
        boolean isFile = false;
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            isFile = true;
        }

        return isFile;
    }

    /**
     * 判断该路径下是否为文件夹
     */
    public static boolean isDirectory(String fileDirectoryPath) {
        if (StringUtils.isEmpty(fileDirectoryPath)) {
            return false;
        }
        boolean isDirectory = false;
        File file = new File(fileDirectoryPath);
        if (file.exists() && file.isDirectory()) {
            isDirectory = true;
        }

        return isDirectory;
    }

    /**
     * 删除指定路径下的所有文件及文件夹
     *
     * @param fileDirectoryPath 文件可以是文件，也可以是文件夹
     * @return 是否删除成功
     */
    public static boolean deleteRecursively(String fileDirectoryPath) {
        if (StringUtils.isEmpty(fileDirectoryPath)) {
            // An empty path or a missing target counts as already deleted and returns true.
            return true;
        }
        File file = new File(fileDirectoryPath);
        boolean isExits = file.exists();
        if (!isExits) {
            return true;
        }
        boolean isFile = file.isFile();
        if (isFile) {
            return file.delete();
        }
        boolean isDirectory = file.isDirectory();
        if (!isDirectory) {
            return false;
        }
        // The results of deleting the children are ignored. If any child remains, File.delete
        // cannot remove this non-empty directory, and the method returns false.
        for (File childFile : file.listFiles()) {
            if (childFile.isFile()) {
                childFile.delete();
            } else if (childFile.isDirectory()) {
                deleteRecursively(childFile.getAbsolutePath());
            }
        }
        return file.delete();
    }

    public static String encodeFileToBase64(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file.getAbsolutePath());
            byte[] buff = new byte[1024 * 10];
            int len = 0;
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // DEFAULT flags insert line breaks. close must run before bout is read, because it
            // flushes the last partial 3-byte group and its padding.
            OutputStream out = new Base64OutputStream(bout, android.util.Base64.DEFAULT);
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
            out.close();
            return bout.toString();
        } catch (FileNotFoundException e) {
            // Errors are printed and the method falls through to return "". That is also what an
            // empty file gives, so callers cannot tell the two apart.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        return "";
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        String base64Str = null;
        ByteArrayOutputStream out = null;

        out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 90 is ignored. DEFAULT Base64 output contains line
        // breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);

        byte[] byteArray = out.toByteArray();
        base64Str = Base64.encodeToString(byteArray, Base64.DEFAULT);

        return base64Str;
    }

    public static void saveUriAsPng(Context context, Uri source, File target) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(source);
            Bitmap bmp = BitmapFactory.decodeStream(in);
            // BitmapFactory returns null for data it cannot decode. Returning here leaves the
            // target uncreated, because the output is not opened yet.
            if (bmp == null) {
                return;
            }
            out = new FileOutputStream(target);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // Failures are printed and swallowed, including a source the resolver cannot open. The
            // void return gives callers no signal.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Accepts null, and prints close failures instead of throwing them.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
