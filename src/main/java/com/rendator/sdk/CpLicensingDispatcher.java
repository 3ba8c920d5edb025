/*
 * Delivers licensing events to the handlers of the phone named in the event. The phone's
 * CpLicensingApi is obtained and the event's client handle is wrapped as a CpLicensing. Each
 * sub-event present is wrapped and passed with that client to every handler: validation success,
 * validation failure, then error.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.CpLicensingHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Licensing;

class CpLicensingDispatcher implements HandlerDispatcher.ModuleDispatcher
{
	@Override
	public void dispatch(Message.Events e) 
	{
		Licensing.LicensingEvents evt = e.licensing;
		if (evt!= null)
		{
			SipPhone phone = SipPhone.find(evt.phoneHandle);
			CpLicensingApi cpLicensingApi = CpLicensingApi.get(phone);
			// A new wrapper is created each time, so handlers comparing it with their own
			// CpLicensing must use equals.
			CpLicensing cpLicensing = 
					cpLicensingApi.getLicensing(
							evt.licensingClientHandle);
			
			if (evt.validateLicensesSuccess != null)
			{	
				for(CpLicensingHandler h : cpLicensingApi.getHandlers())
				{ 	
					h.onValidateLicensesSuccess( 
							cpLicensing,
							new com.rendator.sdk.pb.Licensing.LicensingEvents.ValidateLicensesSuccessEvent(evt.validateLicensesSuccess));
				}
			}				
			if (evt.validateLicensesFailure != null)
			{	
				for(CpLicensingHandler h : cpLicensingApi.getHandlers())
				{ 	
					h.onValidateLicensesFailure( 
							cpLicensing,
							new com.rendator.sdk.pb.Licensing.LicensingEvents.ValidateLicensesFailureEvent(evt.validateLicensesFailure));
				}
			}				
			if (evt.error != null)
			{	
				for(CpLicensingHandler h : cpLicensingApi.getHandlers())
				{ 	
					h.onError( 
							cpLicensing,
							new com.rendator.sdk.pb.Licensing.LicensingEvents.ErrorEvent(evt.error));
				}
			}				
		}
		
	}
}
