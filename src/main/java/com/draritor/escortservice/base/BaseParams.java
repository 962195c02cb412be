/*
 * Process-wide holder, created lazily, that hands out parameter groups defined as inner classes.
 */
package com.draritor.escortservice.base;

import com.draritor.escortservice.bean.AnswerBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseParams implements Serializable {
	
	//---------------------------begin---单例方法区-----------------------------------------
	private static BaseParams myBaseParams;
	
	/**
	 * Creates the instance on the first call inside a class lock; later calls return the same
	 * object.
	 */
	public static BaseParams getInstance() {
		if (myBaseParams == null) {
			synchronized (BaseParams.class) {
				if (myBaseParams == null) {
					myBaseParams = new BaseParams();
				}
			}
		}
		return myBaseParams;
	}
	
	//---------------------------end---单例方法区-----------------------------------------
	//保存答案的数据
	public class SaveAnswerParams{
		public ArrayList<AnswerBean> answerList = new ArrayList<>();
	}
	
	/**
	 * Each call returns a new object with an empty answerList, so answers added through one are
	 * not seen through a later call.
	 */
	public SaveAnswerParams getSaveAnswerParams() {
		return new SaveAnswerParams();
	}
	
	//备用的
	public class GeneralParams {
	}
	
	public GeneralParams getGeneralParams() {
		return new GeneralParams();
	}
	
	
}
