package com.netease.loginapi.library;

/**
 * These are negative SDK-local result codes, and each must stay unique. The SDK_INIT_* group is
 * out of numeric order (-61, -60, -62), so check the whole list before adding a code.
 */
public interface SdkCode {
    int SDK_INIT_FAIL = -15;
    int GET_APP_SIGNATURE_FAIL = -16;
    int APPLY_LOG_FAIL = -51;
    int SUBMIT_LOG_FAIL = -50;//错误日志上报错误
    int RETRY_LOG = -20;//需要重传
    int RETRY_OCCURRED = -21;//重传Code
    int RETRY_SUCCESS = -22;//重传Code
    int WRITE_SP_FAIL = -23;//写SP文件失败
    int READ_SP_FAIL = -24;//读SP文件失败

    int ENCRYPT_URS_DATA_FAIL = -25;//encrypt urs data error
    int DECRYPT_URS_DATA_FAIL = -26;//decrypt urs data error
    int VERIFY_URS_SIGN_FAIL = -27; // verify signature error
    int GENERATE_URS_SIGN_FAIL = -28; // generate signature error

    int GENERATE_MD5_FAIL = -29;

    int RELINKER_READ_ZIP_FILE_FAIL = -30; // read relinker.zip error

    int SDK_INIT_src = -61;
    int SDK_INIT_prikey = -60;
    int SDK_INIT_pribyte = -62;

    int SDK_INIT_signature = -63;
    int SDK_INIT_signText = -64;
    int SDK_INIT_signRSA = -65;
    int SDK_INIT_strEncode = -66;
}
