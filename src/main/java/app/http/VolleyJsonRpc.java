/*
 * Sends JSON-RPC 2.0 calls over Volley and hands the outcome to a BaseParser. The parser supplies
 * a model object whose class is the Gson target for the response. On success the decoded model
 * goes to parse(); on failure the parser's own model and an HTTP-like code go to parseWithMode().
 * sendJsonRpcWithTag posts a JSON body, while sendRpcParams sends a multipart body that carries
 * the envelope as text parts. Both disable caching and retries and add the request to the
 * application's request queue.
 */
package app.http;

import android.text.TextUtils;

import app.parser.BaseParser;

import com.MyApplication;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.framework.util.AspLog;

import java.util.HashMap;
import java.util.Map;

/**
 * volley网络请求工具
 * 
 */
public class VolleyJsonRpc {
    public static final String RPC_ID = "001";
    public static final String JSONRPC_VERSION = "2.0";
    private static final String LOG_TAG = "VolleyNetwork";


    private static final int SHORT_TIMEOUT_MS = 10* 1000;
    private static final int LONG_TIMEOUT_MS = 15* 1000;


    public static void sendJsonRpc(final String requestString,final String method, Map<String, Object> params,final BaseParser parser) {
        sendJsonRpcWithTag(requestString, method, params, parser, null);
    }

    public static void sendJsonRpcWithTag(final String requestString, final String method, Map<String, Object> params, final BaseParser parser, String networkTag) {
        // Builds the JSON-RPC envelope around the caller's params, which are nested unchanged
        // under "params".
        HashMap<String, Object> postparams = new HashMap<String, Object>();
        postparams.put("id", RPC_ID);
        postparams.put("method", method);
        postparams.put("jsonrpc", JSONRPC_VERSION);
        postparams.put("params", params);
        
        Gson gson = new Gson();
        String paramsstring = gson.toJson(postparams);

        //分段打印
        if(paramsstring.length()<=3000){
        	AspLog.b(LOG_TAG, "json url:"+requestString+" postData="+paramsstring);
        }
        else{
        	// Logs the body in 3000-character slices. For example, a 7000-character body gives
        	// count 3 and slices 0–3000, 3000–6000 and 6000–7000, with the last slice cut short by
        	// Math.min.
        	int count = (int)(paramsstring.length()/3000)+1;
        	for(int j=0;j<count;j++){
        		int endIndex = (j+1)*3000;
        		AspLog.b(LOG_TAG, "json url:"+requestString+" postData="+paramsstring.substring(3000*j,Math.min(endIndex,paramsstring.length())));
        	}
        }
        
        final ModelInfo model = parser.getModel();
        // The runtime class of the parser's model is the Gson target type, so getModel() must
        // return a non-null instance of the concrete response class.
        GsonObjectRequest<ModelInfo> jsonrpcRequest = new GsonObjectRequest<ModelInfo>(
        		requestString,
        		(Class<ModelInfo>)model.getClass(),
        		paramsstring,
                new Response.Listener<ModelInfo> () {
                    public void onResponse(ModelInfo response) {
                    	parser.parse(response);
                    }
                },
                //错误回调
              new Response.ErrorListener() {
                  public void onErrorResponse(VolleyError error) {
                	  
                    	// 0 is passed on when no response code can be found.
                    	int responseCode = 0;
                        try{
                        	AspLog.e(LOG_TAG, " json= error:"+error.getMessage());
                        	AspLog.e(LOG_TAG, " json= class:"+error.getClass().toString());
                        	AspLog.e(LOG_TAG, " json= getSuppressed:"+error.getSuppressed());
                        	AspLog.e(LOG_TAG, " json= getCause:"+error.getCause());
                        	AspLog.e(LOG_TAG, " json= getLocalizedMessage:"+error.getLocalizedMessage());
                        	AspLog.e(LOG_TAG, " json= networkResponse:"+error.networkResponse);
                        	error.printStackTrace();

                        	if(error.networkResponse == null){
                        		// A ParseError with no network response is reported as 200. This
                        		// separates a body that failed to decode into the model from a
                        		// failure that had no response at all.
                        		if(error.getClass().toString().indexOf("ParseError") != -1){
                        			responseCode = 200;
                        		}
                        	}
                        	else{
                        		responseCode = error.networkResponse.statusCode;
                        	}

                        }catch(Exception e){
                        	e.printStackTrace();
                        }
                        // The parser receives the untouched model from getModel(), not a decoded
                        // one.
                        parser.parseWithMode(model, responseCode);
                  }
              });
        jsonrpcRequest.setShouldCache(false);
        // Uses a 10000 ms timeout, 0 retries and backoff multiplier 1, so each request is tried
        // once.
        jsonrpcRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1));
        // A null or empty tag falls back to LOG_TAG, so every request is queued under some tag.
        if (TextUtils.isEmpty(networkTag)) {
            networkTag = LOG_TAG;
        }
        MyApplication.getInstance().addToRequestQueue(jsonrpcRequest, networkTag);
    }
    
    public static void sendRpcParams(final String requestString,final String method, MultipartBody params,final BaseParser parser) {
        
        //打印日志
    	AspLog.b(LOG_TAG, "json url:"+requestString+" postData="+params.toString());
    	
    	// The envelope fields are written into the caller's own MultipartBody object, not into a
    	// copy.
    	params.addTextPart("id", RPC_ID);
    	params.addTextPart("method", method);
    	params.addTextPart("jsonrpc", JSONRPC_VERSION);

        final ModelInfo model = parser.getModel();
    	MultipartGsonRequest<ModelInfo> jsonrpcRequest = new MultipartGsonRequest<ModelInfo>(
        		requestString,
        		(Class<ModelInfo>)model.getClass(),
        		params,
                new Response.Listener<ModelInfo> () {
                    public void onResponse(ModelInfo response) {
                    	parser.parse(response);
                    }
                },
                //错误回调
              new Response.ErrorListener() {
                  // Maps errors to a code the same way as the JSON request does: the status code
                  // if present, 200 for a ParseError with no response, and 0 otherwise.
                  public void onErrorResponse(VolleyError error) {
                	  
                    	int responseCode = 0;
                        try{
                        	AspLog.e(LOG_TAG, " json= error:"+error.getMessage());
                        	AspLog.e(LOG_TAG, " json= class:"+error.getClass().toString());
                        	AspLog.e(LOG_TAG, " json= getSuppressed:"+error.getSuppressed());
                        	AspLog.e(LOG_TAG, " json= getCause:"+error.getCause());
                        	AspLog.e(LOG_TAG, " json= getLocalizedMessage:"+error.getLocalizedMessage());
                        	AspLog.e(LOG_TAG, " json= networkResponse:"+error.networkResponse);
                        	error.printStackTrace();

                        	if(error.networkResponse == null){
                        		if(error.getClass().toString().indexOf("ParseError") != -1){
                        			responseCode = 200;
                        		}
                        	}
                        	else{
                        		responseCode = error.networkResponse.statusCode;
                        	}

                        }catch(Exception e){
                        	e.printStackTrace();
                        }
                        parser.parseWithMode(model, responseCode);
                  }
              });
        jsonrpcRequest.setShouldCache(false);
        // Uses a 45000 ms timeout for multipart bodies, still with no retries. Unlike the JSON
        // path, the tag here is always LOG_TAG.
        jsonrpcRequest.setRetryPolicy(new DefaultRetryPolicy(3*15000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(jsonrpcRequest, LOG_TAG);
    }
}
