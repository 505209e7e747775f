/*
 * Runs one HTTP request as a background task and reports the outcome to the progress listener and
 * callback held by the builder. request records the method and starts the task, either on the
 * shared thread pool or serially, as the builder chooses. doInBackground runs the builder's
 * pretasks, lets their results fill in the parameters, then calls the synchronous HttpComms and
 * returns any failure as a URSException value. onPostExecute then sends an exception result to
 * onError and any other result, null included, to onSuccess.
 */
package com.netease.loginapi.http.impl;

import com.netease.json.serialize.SerializeNullsOption;
import com.netease.http.HttpMethod;
import com.netease.http.NameValuePair;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.HttpComms;
import com.netease.loginapi.http.Pretask;
import com.netease.loginapi.http.TaskResultApplicable;
import com.netease.loginapi.http.URLBuilder;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.util.CompatibleAsyncTask;

import java.util.List;

public class URSAsyncHttpComms extends CompatibleAsyncTask<Object, Integer, Object> implements AsyncHttpComms {

    private static URLBuilder sDefaultURLBuilder = new URSURLBuilder();

    private URSHttp.AsyncCommsBuilder mBuilder;
    private HttpComms mComms;
    private HttpMethod mMethod;

    public URSAsyncHttpComms(HttpComms comms, URSHttp.AsyncCommsBuilder builder) {
        super();
        this.mComms = comms;
        this.mBuilder = builder;
    }

    @Override
    public void get(String url, List<NameValuePair> pp) {
        request(HttpMethod.GET, getURL(url), pp);
    }

    @Override
    public void get(String url, SerializeNullsOption h) {
        request(HttpMethod.GET, getURL(url), h);
    }

    @Override
    public void post(String url, Object params) {
        request(HttpMethod.POST, getURL(url), params);
    }

    @Override
    public void request(HttpMethod method, String url, Object params) {
        if (method == null) {
            throw new UnsupportedOperationException("HttpMethod not declared");
        }

        // Stored in a field because doInBackground receives only the URL and parameters, so it
        // must be set before the task starts.
        this.mMethod = method;
        if (mBuilder.isParallel()) {
            this.executeOnExecutor(THREAD_POOL_EXECUTOR, url, params);
        } else {
            this.execute(url, params);
        }
    }

    private String getURL(String url) {
        // A builder without its own URLBuilder uses the shared default. Only the exact protocol
        // string "http" selects the plain URL; any other value, null included, selects the HTTPS
        // one.
        URLBuilder builder = mBuilder.getURLBuilder() == null ? sDefaultURLBuilder
                : mBuilder.getURLBuilder();
        if ("http".equals(mBuilder.getHttpProtocal())) {
            return builder.getURL(url);
        }
        return builder.getHttpsURL(url);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mBuilder != null && mBuilder.getProgress() != null) {
            mBuilder.getProgress().onProgress();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object params2 = null;
        long start = System.currentTimeMillis();
        long cost;
        try {
            // params[0] is always the URL. The parameter object is optional and stays null when it
            // is not passed.
            if (params.length > 1) {
                params2 = params[1];
            }

            //执行预加载的任务，把成功返回的数据赋给post参数
            for (Pretask task : mBuilder.getPretasks()) {
                Object result = task.execute();
                // Only parameters that implement TaskResultApplicable receive pretask results,
                // keyed by each task's API. All other parameters are sent unchanged, and the tasks
                // still run.
                if (params2 instanceof TaskResultApplicable) {
                    ((TaskResultApplicable) params2).applyTaskResult(task.getAPI(), result);
                }
            }

            // Failures are returned rather than thrown, so onPostExecute can tell them apart by
            // type.
            return mComms.read(mMethod, (String) params[0], params2);
        } catch (URSException urse) {
            return urse;
        } catch (Exception e) {
            return URSException.from(e);
        } finally {
            cost = System.currentTimeMillis() - start;
            // Pads short requests, failed ones included, up to the builder's minimum interval.
            // With a 500 ms minimum and a 120 ms request, the thread sleeps 380 ms. An
            // interruption only ends the wait early.
            if (cost < mBuilder.getMinInterval()) {
                try {
                    Thread.sleep(mBuilder.getMinInterval() - cost);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // A URSException result means failure: the progress listener gets onDone(false), and the
        // callback gets onError along with the builder's from and tag values.
        if (result instanceof URSException) {
            if (mBuilder != null) {
                if (mBuilder.getProgress() != null) {
                    mBuilder.getProgress().onDone(false);
                }
                if (mBuilder.getCallback() != null) {
                    mBuilder.getCallback().onError((URSException) result, mBuilder, mBuilder.getFrom(), mBuilder.getTag());
                }
            }
        } else if (mBuilder != null) {
            if (mBuilder.getProgress() != null) {
                mBuilder.getProgress().onDone(true);
            }

            if (mBuilder.getCallback() != null) {
                mBuilder.getCallback().onSuccess(result, mBuilder, mBuilder.getFrom(), mBuilder.getTag());
            }
        }
    }

    @Override
    protected void onCancelled() {
        // Cancellation goes through the same error path, so listeners still get onDone(false) and
        // onError instead of silence.
        onPostExecute(new URSException(536870912, 2015, "The request task is cancelled"));
    }

}
