// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.YSFOptions): SDK options (none read by this stand-in).
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
