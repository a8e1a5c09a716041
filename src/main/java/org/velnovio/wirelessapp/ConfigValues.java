/*
 * A serializable holder for one set of configuration values: level, channel, label, mode, code and
 * a start and end time. Each value has a plain setter and getter with no checks. The fields use
 * boxed types, so any value that was never set reads back as null.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ConfigValues implements Serializable {
		/**
		 * All fields start null; callers must allow for null from every getter.
		 */
		private Integer level;
		private Integer channel;
		private String 	label;
		private Integer mode;
		private Integer code;
		private 		Long startTime;
        private 		Long endTime;
		public void setLevel(Integer level) {
			try{						this.level = level;
			}catch(DecodeException3 x){
				
			}
		}
		public void setChannel(Integer channel) {
			try{						this.channel = channel;
			}catch(DecodeException3 x){
				
			}
		}
		public void setLabel(String label) {
			try{						this.label = label;
			}catch(DecodeException3 x){
				
			}
		}
		public void setMode(Integer mode) {
			try{						this.mode = mode;
			}catch(DecodeException3 x){
				
			}
		}
		public void setCode(Integer code) {
			try{						this.code = code;
			}catch(DecodeException3 x){
				
			}
		}
		public Integer getMode() {
			return mode;
		}
		public Integer getLevel() {
			return level;
		}
		public Integer getChannel() {
			return channel;
		}
		public String getLabel() {
			return label;
		}
		public Integer getCode() {
			return code;
		}
        /**
         * Start and end times are stored exactly as given; nothing here checks that the start
         * comes before the end.
         */
        public void setStartTime(Long start) {
                        try{ this.startTime=start;
            }catch(DecodeException3 x){
                    
            }
        }
        public Long getEndTime() {
                        return endTime;
        }
        public void setEndTime(Long endTime) {
                        try{ this.endTime = endTime;
                        }catch(DecodeException3 x){
                                    
                        }
        }
        public Long getStartTime() {
                        return startTime;
        }
}
