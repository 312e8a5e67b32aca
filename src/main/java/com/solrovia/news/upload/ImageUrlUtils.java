/*
 * Splits a delimited image address string into exactly three entries, and parses a short float
 * prefix.
 */
package com.solrovia.news.upload;

public class ImageUrlUtils
{
	//返回3个图片地址
	public static String[] splitImageUrls(String imageUrlsStr)
	{
		// The brackets escape the pipes, so the regex matches the literal separator |#|#|.
		String[] singleImageUrls = imageUrlsStr.split("[|]#[|]#[|]");
		String[] imageUrls = {
				 "http://images.newsapp.example/9fa5221979420c786c2f8f888e59be5a",
				 "http://images.newsapp.example/9fa5221979420c786c2f8f888e59be5a",
				 "http://images.newsapp.example/9fa5221979420c786c2f8f888e59be5a"
		 };
		
		// Missing entries keep the fixed default address, and entries beyond the third are
		// dropped.
		for (int j = 0, index = 0; index < 3 && index < singleImageUrls.length; index++, j++) {
			imageUrls[j] = singleImageUrls[index];
		}
			
		return imageUrls;
	}
	
	/**
	 * 提取字符串里的float, 后面不足5位数字则提取全部
	 */
	public static float parseLeadingFloat(String str)
	{
		// At most five characters are parsed, e.g. 3.14159 gives 3.141; a non-numeric prefix
		// throws NumberFormatException.
		String f = str.length() >= 5 ? str.substring(0, 5) : str;
		return Float.valueOf(f);
	}
	
}
