// Stands in for the URS login SDK's RAquireSmsCode (not served): the answer to an SMS code request.
package com.netease.loginapi.library.vo;

import com.netease.loginapi.library.URSJsonResponse;

public class RAquireSmsCode extends URSJsonResponse {
}
