package org.velnovio.wirelessapp;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.View;

public class CameraRecorder implements
		View.OnTouchListener,
		PreviewCallbacks,
		DiagnosticListener {

	private ResultCallback3 callback;
	private String outputPath;

	// Picks a camcorder profile with per-device overrides, keyed by the device model and the camera setting.
	private final CamcorderProfile getCamcorderProfile() {

		CamcorderProfile profile = null;
		if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 54))) {
			if (this.outputPath.equals(StringDecoder.startsWith(4, ""))
					&& (CamcorderProfile.hasProfile(0,
							CamcorderProfile.QUALITY_720P))) {
				profile = CamcorderProfile.get(0,
						CamcorderProfile.QUALITY_720P);
				profile.videoCodec = MediaRecorder.VideoEncoder.H264;
				profile.audioCodec = MediaRecorder.AudioEncoder.AMR_NB;
			} else {
				profile = CamcorderProfile.get(0);
				profile.videoCodec = MediaRecorder.VideoEncoder.H264;
				profile.audioCodec = MediaRecorder.AudioEncoder.AMR_NB;
			}
			profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
		}

		else if (Build.MODEL
				.equalsIgnoreCase(StringDecoder.startsWith(-5, ""))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 248 / 38))) {

			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_HIGH);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(4, ""))
				&& this.outputPath.equals(StringDecryptor.indexOf("", 447 / 123))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 400;
			profile.videoFrameHeight = 240;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 6))) {
			profile = CamcorderProfile.get(1);
			if (this.outputPath.equals(StringDecryptor.indexOf("", 496 / 115))) {
				profile.videoFrameWidth = 640;
				profile.videoFrameHeight = 480;
			} else {
				profile.videoFrameWidth = 1280;
				profile.videoFrameHeight = 720;
			}
		}

		else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				162))
				&& this.outputPath.equals(StringDecoder.startsWith(6, ""))) {
			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_480P);
		}

		else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				32))
				&& this.outputPath.equals(StringDecoder.startsWith(182, ""))) {
			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_HIGH);
			profile.videoFrameWidth = 1600;
			profile.videoFrameHeight = 960;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				6))
				&& this.outputPath.equals(StringDecryptor.indexOf("", -30 - (-46)))) {
			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_480P);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				46 + 46))
				&& this.outputPath.equals(StringDecoder.startsWith(89, ""))) {
			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_HIGH);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(2065,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						31 - (-6)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if ((Build.MODEL.equalsIgnoreCase(StringDecryptor
				.indexOf("", 285)) || (Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 90))))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						49 * 13))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if ((Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				197)) || (Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 73))))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						118 + (-36)))) {

			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 800;
			profile.videoFrameHeight = 600;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(
				1887, ""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						742 / 143))) {
			profile = CamcorderProfile.get(5);
			profile.videoFrameWidth = 720;
			profile.videoFrameHeight = 480;
		}

		else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-18,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						1416 / 225))) {
			profile = CamcorderProfile.get(5);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(196,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(561, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if ((Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 4)) || Build.MODEL
				.equalsIgnoreCase(StringDecoder.startsWith(435, "")))
				&& this.outputPath.equals(StringDecoder.startsWith(989, ""))) {
			profile = CamcorderProfile.get(4);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				29))) {
			profile = CamcorderProfile.get(0);
		} else if (Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 245))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 37 * 35))) {
			profile = CamcorderProfile.get(5);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(285,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(27, ""))) {
			profile = CamcorderProfile.get(4);
		} else if (Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
				&& this.outputPath.equals(StringDecoder.startsWith(1305, ""))) {
			if (!CamcorderProfile.hasProfile(1,
					CamcorderProfile.QUALITY_HIGH)) {
				profile = CamcorderProfile.get(0);
			} else {
				profile = CamcorderProfile.get(1);
				profile.videoFrameWidth = 640;
				profile.videoFrameHeight = 480;
			}
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(32,
				""))
				&& this.outputPath.equals(StringDecoder.startsWith(4, ""))) {
			profile = CamcorderProfile.get(4);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				627))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						29 + 96))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 800;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						15 * 31))) {
			profile = CamcorderProfile.get(0);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				199))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				233))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(2107,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						24 - (-10)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 864;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				5))
				&& this.outputPath.equals(StringDecoder.startsWith(129, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						-40 - (-23)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(15,
				""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-15,
				""))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 9 * 15))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 720;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				40))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 37 + 56))) {
			profile = CamcorderProfile.get(0);
			profile.videoFrameWidth = 800;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-75,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(4, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(2009,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(4, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(130,
				""))
				&& this.outputPath.equals(StringDecoder.startsWith(-99, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 960;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				651))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 45 * 37))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				4))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						67 + (-44)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 720;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				95))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-46,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						59 - (-49)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-43,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						726 / 235))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(3,
				""))
				&& this.outputPath.equals(StringDecoder.startsWith(13 * 43,
						""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(14,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("", 683 / 148))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 800;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(1,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(19 * 57, ""))) {
			profile = CamcorderProfile.get(1, 1);
			profile.videoFrameWidth = 1024;
			profile.videoFrameHeight = 768;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				91))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 740 / 126))) {
			profile = CamcorderProfile.get(1, 1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(3,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(41 * 51, ""))) {
			profile = CamcorderProfile.get(1, 1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(735,
				""))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", -26 - (-38)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1024;
			profile.videoFrameHeight = 768;
		} else {
			profile = CamcorderProfile.get(1);
		}
		return profile;
	}
}
