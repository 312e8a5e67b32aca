/*
 * Lets the user choose a new avatar from the gallery or the camera, and crops it to a 150 by 150
 * square through the system crop activity. The crop is saved as a PNG in app storage and uploaded
 * in the background. Request 0 (gallery) and request 1 (camera, reading header.jpg from external
 * storage) lead to the crop with request 2. The bitmap from the crop is saved and uploaded, and
 * UserHeadUploadListener receives the upload outcome.
 */
package com.solrovia.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovia.model.utils.SaveBitmapAsFile;
import com.solrovia.news.R;
import com.solrovia.news.upload.ImageUploader;
import com.solrovia.news.upload.UserIdentity;

import java.io.File;
import java.io.IOException;

/**
 * 用户头像上传窗口
 * 
 */
public class UserHeadActivity extends BaseActivity {
  String tag="UserHeadActivity";
	  private TextView deleteView;
	  private TextView galleryView;//相册
	  private TextView cameraView;//相机
	  private TextView cancelView;//取消
	
	  public static Intent newIntent(Context context){
			return new Intent(context,UserHeadActivity.class);
		}
		
		/**
		 * Started for a result, so the caller receives the outcome under the request code it
		 * chose.
		 */
		public static void start(Activity context,int activityRequestCode) {
			final Intent intent = newIntent(context);
			context.startActivityForResult(intent, activityRequestCode);
		}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_head);
		
		initViews();
	}
	
	private void initViews() {
		cancelView=(TextView)findViewById(R.id.tvUserheadCancel);
		deleteView=(TextView)findViewById(R.id.tvChooseShareDel);
		deleteView.setOnClickListener(new UserHeadBackListener(UserHeadActivity.this));
		cancelView.setOnClickListener(new UserHeadCancelListener(UserHeadActivity.this));
		
		cameraView = (TextView)findViewById(R.id.tvUserheadCamera);
		galleryView = (TextView)findViewById(R.id.tvUserheadGallery);
		cameraView.setOnClickListener(new UserHeadCameraListener(UserHeadActivity.this));
		galleryView.setOnClickListener(new UserHeadGalleryListener(UserHeadActivity.this));
	}

   public void cropImage(Uri uri){//启动图片剪裁
	   // Square aspect with return-data true, so the cropped bitmap comes back in the result
	   // extras under data rather than as a file. Request code 2 routes it to onActivityResult.
	   Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent,2);
    }
    
   final boolean isSdCardMounted(){//用于检验SD卡是否存在
	// True only for MEDIA_MOUNTED; a read-only mount counts as missing.
	if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) return true;
		else return false;	
    } 
    
   final Uri getCameraPhotoUri(){//获取相机拍摄的照片的存储地址
	   // Fixed file header.jpg at the external storage root, so every camera shot shares one path.
	   Uri uri=Uri.fromFile(new File(android.os.Environment.getExternalStorageDirectory(),"header.jpg"));
	   return uri;
   }

   private void saveCroppedBitmap(Intent intent){//保存剪裁后图片的Bitmap版本，用于上传头像
	   Bundle bundle=intent.getExtras();
	   if(bundle!=null){
	    SaveBitmapAsFile  saveBitmapAsFile= new SaveBitmapAsFile();
	    // The bitmap from the crop is saved as temphead.png in the app's files directory. On
	    // IOException the stack trace is printed and no upload takes place.
	    Bitmap bitmap= bundle.getParcelable("data");
	    try {
			saveBitmapAsFile.saveBitmapAsPng("temphead.png", bitmap, getApplicationContext().getFilesDir().getAbsolutePath());
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
	    
	    BitmapDrawable drawable=new BitmapDrawable(bitmap);
	     ImageUploader uploader = new ImageUploader();
	     // The same SaveBitmapAsFile that wrote the file gives its path to the upload and is
	     // handed to the listener.
	     UserHeadUploadListener listener = new UserHeadUploadListener(UserHeadActivity.this,saveBitmapAsFile);
	     uploader.setListener(listener);
	     
	     // The query carries the user key, login type, equip_type 0 and user id, the same fields
	     // that the profile update request sends.
	     final String url = "http://images.newsportal.example/upload?uuid="+UserIdentity.getUserKey()+"&t_login="+UserIdentity.getLoginType()+"&equip_type=0&uid="+coreAction.getSharedPreferencesFilesMgr().getUserId();
	    
	     uploader.uploadInBackground(url, saveBitmapAsFile.getPath(),"PNG");
	     Log.v(tag, url);
	     
	     
	   }
   }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
        // Results other than RESULT_OK, such as a cancelled picker, are ignored entirely,
        // including the super call.
        if (resultCode == RESULT_OK){
        	switch (requestCode) {
        	case 0://相册得到图片
        		
           		 // Gallery result: the chosen image's uri goes straight to the crop step.
           		 Uri uri = data.getData();
        		 cropImage(uri);
        		 break;
        		 
        	case 1://用户选择拍照
        		// Camera result: without mounted external storage, a long toast is shown instead
        		// of cropping.
        		if(isSdCardMounted()){
        		Uri uri2 = getCameraPhotoUri();
        		cropImage(uri2);
        		}else Toast.makeText(UserHeadActivity.this, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
        		break;
        		
        	case 2://获得已裁剪图片
        		// Crop result: when data is null, nothing is saved or uploaded.
        		if(data!=null){
     	        saveCroppedBitmap(data);
        		}
        		break;
        	default:
        		break;
        	}
        	super.onActivityResult(requestCode, resultCode, data);
        }
    	
 

    }
}
