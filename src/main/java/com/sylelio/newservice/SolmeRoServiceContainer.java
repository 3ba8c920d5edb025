package com.sylelio.newservice;

public class SolmeRoServiceContainer {
	
	SolmeRoServiceUIAPI svc;
	
	public SolmeRoServiceContainer(SolmeRoServiceUIAPI svc) {
		this.svc = svc;
	}
	
	/**
	 * Getter and setter lock this holder, so a replaced service is visible across threads.
	 */
	public synchronized void setSvc(SolmeRoServiceUIAPI svc) {
		this.svc = svc;
	}
	
	public synchronized SolmeRoServiceUIAPI getSvc() {
		return svc;
	}

}
