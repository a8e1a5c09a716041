/*
 * Reads and writes screen-brightness values in Android system settings, reports whether the device
 * is charging, and drives the camera flash through the legacy Camera API. Each setting or resource
 * name is built at run time by StringUtils1.indexOf or StringUtils3.startsWith. Every guard of the
 * form Integer.parseInt("0") != 0 is false, so the else side supplies the arguments for those
 * calls. getBrightnessLevel combines a stored brightness with bounds from getDefaultBrightness and
 * getMaxBrightness to produce a percentage. enableTorch and disableTorch share the static camera
 * and torchOn fields, so only disableTorch releases the camera that enableTorch opened. Many
 * methods absorb failures and report them as false or 0.
 */
package org.velnovio.wirelessapp;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.List;

public class FlashBrightnessUtil extends FileUtils  {
	
	
	/**
	 * Set to true only after enableTorch has configured the camera and started preview. While it
	 * is true, enableTorch returns at once, and while it is false, disableTorch returns at once,
	 * so repeated calls in one direction do nothing.
	 */
	private static boolean torchOn;
	/**
	 * Camera opened by enableTorch and read by pickFlashMode and disableTorch. It is null whenever
	 * no camera is held, because both the failure path of enableTorch and disableTorch release it
	 * and reset it to null.
	 */
	private static Camera camera;

	
	
	 /**
	  * Returns true when the setting is non-zero and false when it is zero or absent, since both
	  * reads pass 0 as the default; automatic never changes. Below API 17 it reads Settings.System
	  * under the name built from 31 * 49 = 1519, and otherwise it reads Settings.Global. No
	  * exception is caught here.
	  */
	 public static boolean isAutoBrightness(Context ctx) {

	        int sdk = Build.VERSION.SDK_INT;
	        boolean automatic = true;
		
			if (sdk < 17) {
				ContentResolver cResolver = ctx.getContentResolver();
				String keyText;
				int keyBase;
				int keyFactor;
				if (Integer.parseInt("0") != 0) {
					keyText = null;
					keyBase = 0;
					keyFactor = 0;
				} else {
					keyText = "";
					keyBase = 31;
					keyFactor = 49;
				}
				return Settings.System.getInt(cResolver,
						StringUtils1.indexOf(keyText, keyBase * keyFactor), 0) == 0 ? false : automatic;
			}
			return Settings.Global.getInt(ctx.getContentResolver(),
					StringUtils3.startsWith(Integer.parseInt("0") != 0 ? 1 : -50, ""), 0) == 0 ? false : automatic;
	    }
	 
	 
	  /**
	   * Stores brightness as given, with no range check, under the name built from 41 * 59 = 2419.
	   * step is 6 on the path that runs, so the built name is used rather than the bare keyText.
	   * Any exception, such as a denied write, becomes false.
	   */
	  public static boolean setSettingInt(int brightness, Context ctx) {
		  
			try {
	
				ContentResolver cResolver = ctx.getContentResolver();
				int step;
				String keyText;
				int keyFactor;
				int keyBase;
				if (Integer.parseInt("0") != 0) {
					step = 5;
					keyText = null;
					keyFactor = 0;
					keyBase = 0;
				} else {
					keyBase = 41;
					keyText = "";
					step = 6;
					keyFactor = 59;
				}
	            
	            Settings.System.putInt(cResolver, 
	            		step != 0 ? StringUtils1.indexOf(keyText, keyBase * keyFactor) : keyText, 
	            		brightness
	                    );
			
			}
			catch (Exception e) {
				return false;
			}
			return true;
		}

	/**
	 * Reads the setting named by 10 - (-2) = 12 with no default, so a missing setting throws and,
	 * like any other failure, leaves the result at 0. A stored 0 can't be told apart from a
	 * failure.
	 */
	public static int getSettingInt(Context ctx) {
		int value = 0;
		try {
			ContentResolver cResolver = ctx.getContentResolver();
			String keyText;
			int keyBase;
			int keyOffset;
			if (Integer.parseInt("0") != 0) {
				keyText = null;
				keyBase = 0;
				keyOffset = 0;
			} else {
				keyText = "";
				keyBase = 10;
				keyOffset = -2;
			}
			value = Settings.System.getInt(cResolver, StringUtils1.indexOf(keyText, keyBase - keyOffset));
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Returns the stored brightness as a percentage of the device range, computed as (brightness -
	 * min) * 100 / (max - min). For example, brightness 128 with min 30 and max 205 gives 9800 /
	 * 175 = 56.0. Values outside min..max give results below 0 or above 100, and any exception
	 * returns 0.
	 */
	public static float getBrightnessLevel(Context ctx) {

		float deviceBrightness = 0;
		try {
			ContentResolver cResolver = ctx.getContentResolver();
			int check = Integer.parseInt("0");
			int max = 1;
			int step;
			String flag;
			int keyIndex;
			if (check != 0) {
				step = 4;
				flag = "0";
				keyIndex = 1;
			} else {
				keyIndex = 3245;
				step = 11;
				flag = "0";
			}
			String key;
			int offset;
			int fallback;
			if (step != 0) {
				key = StringUtils3.startsWith(keyIndex, "");
				flag = "0";
				offset = 0;
				fallback = -1;
			} else {
				offset = step + 14;
				key = null;
				fallback = 1;
			}
			String manuf;
			int brightness;
			if (Integer.parseInt(flag) != 0) {
				offset += 5;
				manuf = null;
				brightness = 1;
			} else {
				// fallback is -1 on the path that runs, so a missing setting yields -1 and
				// therefore a negative percentage.
				brightness = Settings.System.getInt(cResolver, key, fallback);
				manuf = Build.MODEL;
				offset += 10;
			}
			int min;
			if (offset != 0) {
				// offset is 10 at this point, so min always comes from the system resource, which
				// is 0 when that lookup fails.
				min = getDefaultBrightness();
			} else {
				manuf = null;
				min = 1;
			}
			int max2 = getMaxBrightness();
	
			// A model equal to this name, ignoring case, replaces both bounds with 30 and 205.
			if (manuf.equalsIgnoreCase(StringUtils1.indexOf("", -27))) {
				min = 30;
				max2 = 205;
			}
	
			// contains("") is true for any string, so the startsWith test alone decides whether
			// min becomes 30; max2 keeps its earlier value.
			if (manuf.startsWith(StringUtils1.indexOf("", 1239))
					&& manuf
							.contains("")) {
	
	            min = 30;
	
			}
			// scale the current value into a percentage of the min..max range
			int check2 = Integer.parseInt("0");
			float level = 1.0F;
			int scaleStep;
			float scale;
			if (check2 != 0) {
				scaleStep = 6;
				scale = 1.0F;
			} else {
				level = brightness - min;
				scaleStep = 3;
				scale = 100.0F;
			}
			if (scaleStep != 0) {
				level *= scale;
				max = max2;
			} else {
				min = 1;
			}
			// level is a float, so this is floating-point division; when max equals min it yields
			// infinity or NaN instead of throwing.
			deviceBrightness = level / (max - min);
			
		} catch (Exception e) {
			
		}
		return deviceBrightness;
	}
	
	  /**
	   * Opens the camera only if the feature check passes. It then applies the flash mode chosen
	   * by pickFlashMode, gives preview a throwaway texture target, starts preview and starts an
	   * autofocus whose callback ignores the result. Order matters because pickFlashMode reads
	   * parameters from the static camera, which must already be open. Returns false when the
	   * feature is absent or any step throws.
	   */
	  public static boolean enableTorch(Context ctx) {
		  if (torchOn) {
			  return true;
		  }
		  try {
	
	        PackageManager pm = ctx.getPackageManager();
	        int check = Integer.parseInt("0");
	        Camera focusCamera = null;
	        String keyText;
	        int keyBase;
	        int keyOffset;
	        if (check != 0) {
	        	keyText = null;
	        	keyBase = 0;
	        	keyOffset = 0;
	        } else {
	        	keyText = "";
	        	keyBase = 113;
	        	keyOffset = -14;
	        }
			// The feature name is built from 113 + (-14) = 99.
			if (pm.hasSystemFeature(StringUtils1.indexOf(keyText, keyBase + keyOffset))) {
			    camera = Camera.open();
			    int step;
			    String flag;
			    Camera.Parameters p;
			    if (Integer.parseInt("0") != 0) {
			    	step = 6;
			    	flag = "0";
			    	p = null;
			    } else {
			    	p = camera.getParameters();
			    	step = 4;
			    	flag = "0";
			    }
			    if (step != 0) {
			    	p.setFlashMode(pickFlashMode());
			    	flag = "0";
			    	step = 0;
			    } else {
			    	step += 14;
			    }
			    if (Integer.parseInt(flag) != 0) {
			    	step += 14;
			    } else {
			    	// Changes made to p take effect only once they are written back here.
			    	camera.setParameters(p);
			    	step += 10;
			    	flag = "0";
			    }
	
			    SurfaceTexture dummy;
			    Camera previewCamera;
			    int previewStep;
			    if (step != 0) {
			    	previewCamera = camera;
			    	// The texture is created with name 0 and serves only as the target passed to
			    	// setPreviewTexture.
			    	dummy = new SurfaceTexture(0);
			    	flag = "0";
			    	previewStep = 0;
			    } else {
			    	previewStep = step + 5;
			    	previewCamera = null;
			    	dummy = null;
			    }
			    if (Integer.parseInt(flag) != 0) {
			    	previewStep += 13;
			    } else {
			    	previewCamera.setPreviewTexture(dummy);
			        camera.startPreview();
			        previewStep += 2;
			    }
			    Camera.AutoFocusCallback callback;
			    if (previewStep != 0) {
			    	focusCamera = camera;
			    	callback = new Camera.AutoFocusCallback() {
	                        @Override
	                        public void onAutoFocus(boolean success, Camera camera) {
	                        }
	                    };
			    } else {
			    	callback = null;
			    }
	        // focusCamera was set to camera just above, because previewStep is 2 on this path.
	        focusCamera.autoFocus(callback);
				torchOn = true;
	            return true;
			}
		  } catch (Exception e) {
			  // Releasing and clearing the static camera means a failed attempt keeps no camera
			  // open. torchOn stays false, so a later call tries again.
			  if (camera != null) {
				  camera.release();
				  camera = null;
			  }
			}
		  return false;
		}
	  
		
		/**
		 * Checks three candidate modes in order and returns the value built for the first one
		 * found in the supported list. If none is present, or the list is null, an exception
		 * reaches the catch in enableTorch, which releases the camera.
		 */
		private static String pickFlashMode() {
	        Camera.Parameters p = camera.getParameters();
	        List<String> modes = p.getSupportedFlashModes();
	        if (modes.contains(StringUtils1.indexOf(
				""
	                , 3))) {
	            return StringUtils3.startsWith(
							3, "");
	        } else if (modes.contains(StringUtils3.startsWith(
							        104, ""))) {
	            return StringUtils3.startsWith(
							        123, "");
	        } else if (modes.contains(StringUtils3.startsWith(
							        261, ""))) {
	            return StringUtils1.indexOf(
			                        ""
		                            , -41);
	        } else {
	            throw new RuntimeException();
	        }
	    }
	
	  /**
	   * Returns true without touching the camera when torchOn is already false. Otherwise the
	   * camera is stopped and released only when the feature check passes, using the name built
	   * from -26 - 44 = -70. If that check fails or something throws, torchOn stays true and false
	   * is returned.
	   */
	  public static boolean disableTorch(Context ctx) {
		  if (!torchOn) {
				return true;
			}
		  try {
	
	    PackageManager pm = ctx.getPackageManager();
	    String keyText;
	    int keyBase;
	    int keyOffset;
	    if (Integer.parseInt("0") != 0) {
	    	keyText = null;
	    	keyBase = 0;
	    	keyOffset = 0;
	    } else {
	    	keyText = "";
	    	keyBase = -26;
	    	keyOffset = 44;
	    }
	
			if (pm.hasSystemFeature(StringUtils1.indexOf(keyText, keyBase - keyOffset))) {
				if (camera != null){
			     camera.stopPreview();
					camera.release();
					camera = null;
				}
				torchOn = false;
				return true;
			}
		  } catch (Exception e) {
			}
		  return false;
		}

	    /**
	     * Looks up an integer system resource by name, type and package, each built at run time.
	     * When the first lookup returns id 0, it retries with a second set of names. Returns 0
	     * when neither id is found, the value is missing, or anything throws.
	     */
	    private static int getDefaultBrightness() {
			int default_value = 0;
			try {
				Resources defaultNetworkingResources = Resources.getSystem();
				int defaultBrightnessValueResId = defaultNetworkingResources
						.getIdentifier(StringUtils1.indexOf(
								""
								, 46)
								   , StringUtils1.indexOf(
										                    ""
								                            , -25)
								  , StringUtils1.indexOf(
										                      ""
								                              , 3245));
	
				if (defaultBrightnessValueResId == 0) {
					defaultBrightnessValueResId = defaultNetworkingResources
							.getIdentifier(StringUtils1.indexOf(
									""
									, 1539
									)
										, StringUtils1.indexOf(
												                 ""
									                             , -35)
										, StringUtils3.startsWith(
												1395
												, ""
												));
				}
	
				if (defaultBrightnessValueResId != 0) {
					try {
						default_value = defaultNetworkingResources
								.getInteger(defaultBrightnessValueResId);
					} catch (Resources.NotFoundException e) {
						default_value = 0;
					}
				}
			} catch (Exception e) {
	
			}
			return default_value;
		}
	
	    /**
	     * Uses the same lookup with a single set of names; 255 is kept whenever the resource is
	     * absent or can't be read.
	     */
	    private static int getMaxBrightness() {
			int max = 255;
			try {
				Resources defaultNetworkingResources = Resources.getSystem();
				int defaultBrightnessValueResId = defaultNetworkingResources
						.getIdentifier(
								StringUtils3.startsWith(357, ""),
								StringUtils3.startsWith(3, ""),
								StringUtils3.startsWith(1045, "")
						              );
				if (defaultBrightnessValueResId != 0) {
					try {
						max = defaultNetworkingResources
								.getInteger(defaultBrightnessValueResId);
					} catch (Resources.NotFoundException e) {
					}
				}
			} catch (Exception e) {
	
			}
			return max;
		}
	
	/**
	 * registerReceiver with a null receiver only returns the current sticky intent, so nothing
	 * stays registered. A null intent throws, which is logged and leaves status at -1. Only status
	 * values 1 and 2 give true.
	 */
	public static boolean isCharging(Context ctx) {
		int status =-1;
		boolean isCharging = true;
	try {
		
		status = ctx.registerReceiver(null, new IntentFilter(
				StringUtils1.indexOf("", 6)))
				.getIntExtra(StringUtils3.startsWith(72, ""), -1);
	} catch (Exception e) {
		String tagText;
		int tagIndex;
		if (Integer.parseInt("0") != 0) {
			tagText = null;
			tagIndex = 1;
		} else {
			tagIndex = 13;
			tagText = "";
		}
		Log.e(StringUtils3.startsWith(tagIndex, tagText), e.toString());
	}

		return status != 1 && status != 2 ? false : isCharging;
	}	
	
	
	/**
	 * Writes 0 to two system settings. Only SettingsWriteException is caught, so any other
	 * exception from putInt passes to the caller. If the first write throws, the second is
	 * skipped.
	 */
	public static boolean disableAutoBrightness(Context ctx) {
		
		try {
			
		Context appContext = ctx.getApplicationContext();
		ContentResolver contentResolver;
	
			if (Integer.parseInt("0") != 0) {
				contentResolver = null;
			} else {
			contentResolver = appContext.getContentResolver();
	
			Settings.System.putInt(contentResolver,
					StringUtils1.indexOf("", 4),
					0);
			}
	
			Settings.System.putInt(contentResolver,
					StringUtils3.startsWith(34, ""), 0);
			return true;
		} catch (SettingsWriteException e) {
			return false;
		}
	}

  /**
   * Writes 0 to one setting and 255 to another. Each write has its own try, so a failure in the
   * first doesn't stop the second. Failures are only printed, and the method always returns true.
   */
  public static boolean setMaxBrightness(Context ctx) {
		Context appContext = ctx.getApplicationContext();
		ContentResolver cResolver = null;
		cResolver = appContext.getContentResolver();
		
	try {
		Settings.System.putInt(cResolver
				, StringUtils3.startsWith(
						3
						, "")
				, 0);
	} catch (Exception e) {
		e.printStackTrace();
	} 
	try {
	    Settings.System.putInt(
		        		cResolver, 
				        StringUtils1.indexOf(
				        		""
				        		, 165)
		                , 255                
						);
	} catch (Exception e) {
		e.printStackTrace();
	}
		
		
		return  true;
	}
    
    
	/**
	 * Stores brightness with no range check under the name built from 614 / 164, which integer
	 * division makes 3. Returns false if the write throws.
	 */
	public static boolean setBrightness(int brightness, Context ctx) {
		
		try {

            ContentResolver cResolver = ctx.getContentResolver();
            int check = Integer.parseInt("0");
            int keyBase = 256;
            String keyText;
            int keyDivisor;
            if (check != 0) {
            	keyText = null;
            	keyDivisor = 256;
            } else {
            	keyText = "";
            	keyBase = 614;
            	keyDivisor = 164;
            }

            Settings.System.putInt(cResolver, 
            		StringUtils1.indexOf(keyText, keyBase / keyDivisor), 
            		brightness
                    );

		}
		catch (Exception e) {
			return false;
		}
		return true;
	}
	


	
}
