/*
 * Provides RSA key generation plus chunked public-key encryption and private-key decryption with
 * PKCS#1 v1.5 padding. genKeyPair returns a map whose two entries getPublicKey and getPrivateKey
 * turn into Base64 strings of the keys' encoded forms. encryptByPublicKey and decryptByPrivateKey
 * decode those strings back into X.509 and PKCS#8 key specs. One RSA operation handles only one
 * block, so both data methods split their input into fixed-size chunks and concatenate the
 * per-chunk results.
 */
package com.midenix.peanut.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtils {
       

        /**
        * 非对称密钥算法
        */
        public static final String KEY_ALGORITHM = "RSA";
  
        /**
        * 签名算法
        */
        public static final String SIGNATURE_ALGORITHM = "MD5withRSA";
  
        /**
        * 生成密钥对
        */
        public static Map<String, Object> genKeyPair() throws NoSuchAlgorithmException {
                Map<String, Object> keyMap = null;
                KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
                // A 1024-bit modulus gives 128-byte ciphertext blocks, which is what the 117- and
                // 128-byte chunk sizes below assume.
                keyPairGen.initialize(1024);
                KeyPair keyPair = keyPairGen.generateKeyPair();
                // 公钥
                RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
                // 私钥
                RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
                keyMap = new HashMap<String, Object>(2);
                // These map keys are the ones getPublicKey and getPrivateKey look up; renaming one
                // makes their lookup return null.
                keyMap.put("RSAPublicKey", publicKey);
                keyMap.put("RSAPrivateKey", privateKey);
                return keyMap;
        }
  
        /**
        * 用私钥解密
        * @param encryptedData 加密后的数据
        * @param privateKeyPath  Base64 编码的私钥
        * @return
        * @throws IOException
        * @throws InvalidKeyException
        * @throws NoSuchAlgorithmException
        * @throws InvalidKeySpecException
        * @throws BadPaddingException
        * @throws IllegalBlockSizeException
        * @throws NoSuchPaddingException
        */
        public static byte[] decryptByPrivateKey(byte[] encryptedData, String privateKeyPath) 
                        throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, 
                                      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
                // The privateKeyPath argument is decoded as Base64 text and parsed as PKCS#8 key
                // bytes; it is not opened as a file.
                byte[] keyBytes = Base64Utils.decode(privateKeyPath);
                PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
                KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
                PrivateKey privateK = keyFactory.generatePrivate(pkcs8KeySpec);
                // Mode and padding are given explicitly, matching encryptByPublicKey.
                Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateK);
                
        int inputLen = encryptedData.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段解密
		while (inputLen - offSet > 0) {
                        // Ciphertext is consumed in 128-byte blocks; for example, 384 bytes run
                        // three doFinal calls at offsets 0, 128 and 256. An empty array skips the
                        // loop and returns an empty result.
                        if (inputLen - offSet > 128) {
                                cache = cipher.doFinal(encryptedData, offSet, 128);
			} else {
                                cache = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
			}
			out.write(cache, 0, cache.length);
			i++;
                        offSet = i * 128;
		}
		byte[] decryptedData = out.toByteArray();
		out.close();
		return decryptedData;
              
        }
  
        /**
        * 用公钥加密
        */
        public static byte[] encryptByPublicKey(byte[] key, String publicKeyPath)
                        throws IOException, InvalidKeyException, NoSuchAlgorithmException,
                                InvalidKeySpecException, BadPaddingException, 
                                IllegalBlockSizeException, NoSuchPaddingException {
                // publicKeyPath is Base64-decoded and parsed as an X.509 encoded public key.
                byte[] keyBytes = Base64Utils.decode(publicKeyPath);
                X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
                KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
                PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
                // 对数据加密
                Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicK);
                
                 int inputLen = key.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offSet = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段加密
			while (inputLen - offSet > 0) {
				// PKCS#1 v1.5 padding needs 11 bytes of a 128-byte block, which leaves 117 for
				// data. For example, 300 input bytes become chunks of 117, 117 and 66, producing
				// three 128-byte blocks (384 bytes) that decryptByPrivateKey turns back into 300.
				if (inputLen - offSet > 117) {//加密117字节
					cache = cipher.doFinal(key, offSet, 117);
				} else {
					cache = cipher.doFinal(key, offSet, inputLen - offSet);
				}
				out.write(cache, 0, cache.length);
				i++;
				offSet = i * 117;
			}
			byte[] encryptedData = out.toByteArray();
			out.close();
			return encryptedData;
        }
  
        /**
        * 取得私钥
        */
        public static String getPrivateKey(Map<String, Object> keyMap) {
                Key key = (Key) keyMap.get("RSAPrivateKey");
                // Base64 of the private key's PKCS#8 encoding, the form decryptByPrivateKey
                // expects.
                return Base64Utils.encode(key.getEncoded());
        }
  
        /**
        * 取得公钥
        */
        public static String getPublicKey(Map<String, Object> keyMap) {
                Key key = (Key) keyMap.get("RSAPublicKey");
                // Base64 of the public key's X.509 encoding, the form encryptByPublicKey expects.
                return Base64Utils.encode(key.getEncoded());
        }
  
}
