package framework.support.app.common.base.util.file;

import com.qiyukf.unicorn.ysfkit.R;

/** Stand-in for the customer-service kit's file-type icons (one generic icon here; large or small alike). */
public class FileIconResolver {
    public static int getIconRes(String fileName, boolean large) {
        return R.drawable.ysf_ic_file_generic;
    }
}
