// Stands in for the URS login SDK's CompatibleAsyncTask (not served): the platform AsyncTask.
package com.netease.loginapi.util;

import android.os.AsyncTask;

public abstract class CompatibleAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
