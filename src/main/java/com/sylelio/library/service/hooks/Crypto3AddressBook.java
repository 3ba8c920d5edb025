package com.sylelio.library.service.hooks;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto3AddressBook
{
    public static final String AES_ALGORITHM = "AES/CTR/NoPadding";
    Context context = null;

    private static Crypto3AddressBook instance = null;

    private Crypto3AddressBook()
    {
    	this.context = null;
    }    
    
    public Crypto3AddressBook(Context context)
    {
    	this.context = context;
    	Crypto3AddressBook.instance = this;
	}
    
    public static Crypto3AddressBook getInstance()
    {
    	return instance;
    }

    private String accountToken = null;
    private String xmppPassword = null;

    public void setAccountToken(String accountToken)
    {
    	this.accountToken = accountToken;
    }
    
    public void setXmppPassword(String xmppPassword)
    {
    	this.xmppPassword = xmppPassword;
    }
    
    /**
     * Encrypts data with a key derived from the accToken.
     *
     * @param cleartext the clear text
     * @return the encrypted data
     */
    public byte[] encrypt(byte[] cleartext)
             throws Exception
    {

        Cipher cipher = getEncryptCipher();
        byte[] encrypted = cipher.doFinal(cleartext);
        return encrypted;
    }

    /**
     * Encrypts data with a key derived from the accToken.
     *
     * @param cleartext the clear text
     * @return the encrypted data
     */
    public byte[] encrypt(byte[] cleartext, int offset, int length)
             throws Exception
    {

        Cipher cipher = getEncryptCipher();
        byte[] encrypted = cipher.doFinal(cleartext, offset, length);
        return encrypted;
    }
    
    public Cipher getEncryptCipher()
                             throws Exception
    {
    	Cipher cipher = null;
    	if (accountToken != null 
    			&& xmppPassword != null)
    	{
    		byte[] key = accountToken.substring(0, 32).getBytes("UTF-8");
    		byte[] IV = xmppPassword.getBytes("UTF-8");
            /*
             * Encrypt data using a 128-bit (16-byte) initialization vector. Use first 16-bytes of MD5 hash of XMPP Password
             */
            final MessageDigest md = MessageDigest.getInstance("MD5");
    		IV = Arrays.copyOfRange(md.digest(IV), 0, 16);

            final SecretKeySpec cipherKey = new SecretKeySpec(key, "AES");
            final IvParameterSpec cipherIVSpec = new IvParameterSpec(IV);
            // Instantiate the cipher
            cipher = Cipher.getInstance(Crypto3AddressBook.AES_ALGORITHM, "BC");
            cipher.init(Cipher.ENCRYPT_MODE, cipherKey, cipherIVSpec);
    	}
        return cipher;
    }
}
